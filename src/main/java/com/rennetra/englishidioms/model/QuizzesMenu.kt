/*
 * Mutable record of catID and quizzCategories, with content allowed to be null.
 */
package com.rennetra.englishidioms.model

data class QuizzesMenu(var catID: Int,var quizzCategories:String,var content:String?)
