/*
 * Mutable, serializable quiz record holding content, answer and choose strings under a catID.
 */
package com.rennetra.englishidioms.model

import java.io.Serializable

data class Quizzes (var quizID: Int, var catID: Int,
                var content: String,var answer:String,var choose:String):
    Serializable {}
