package com.rennetra.englishidioms.model

import java.io.Serializable

/**
 * Serializable so an entry can be passed whole; favorite is an Int flag.
 */
data class Slangs(
    var SlangID: Int,
    var Slang: String,
    var Define: String,
    var Example: String,
    var Etymology: String,
    var Synonyms: String,
    var favorite: Int
):Serializable
