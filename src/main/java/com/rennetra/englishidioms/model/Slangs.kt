/*
 * Holds one slang entry's text fields plus an integer favorite value; Serializable allows Java
 * serialization.
 */
package com.rennetra.englishidioms.model

import java.io.Serializable

data class Slangs(
    var slangID: Int,
    var slang: String,
    var define: String,
    var example: String,
    var etymology: String,
    var synonyms: String,
    var favorite: Int
):Serializable
