/*
 * Read-only value of three strings, language, name and code; not Serializable.
 */
package com.rennetra.englishidioms.model

data class Language (
    val language:String,
    val name:String,
    val code:String
)
