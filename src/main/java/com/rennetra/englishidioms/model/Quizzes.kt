package com.rennetra.englishidioms.model

import java.io.Serializable

/**
 * Mutable data class: changing a field changes hashCode, so don't mutate while in a set or map
 * key.
 */
data class Quizzes (var QuizID: Int, var CatID: Int,
                var Content: String,var Answer:String,var choose:String):
    Serializable {}
