/*
 * Carries one translated text string as an immutable data value.
 */
package com.rennetra.englishidioms.model

data class Translation (
    val translatedText:String
)
