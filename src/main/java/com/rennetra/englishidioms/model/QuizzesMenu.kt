package com.rennetra.englishidioms.model

/**
 * Not Serializable; content is the only nullable field.
 */
data class QuizzesMenu(var CatID: Int,var QuizzCategories:String,var content:String?)
