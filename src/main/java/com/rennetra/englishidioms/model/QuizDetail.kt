/*
 * Mutable, serializable record linking a QuizDetailID to a QuizID, with Content and code.
 */
package com.rennetra.englishidioms.model

import java.io.Serializable

data class QuizDetail (var QuizDetailID: Int, var QuizID: Int,
                   var Content: String,var code:String):
    Serializable {}
