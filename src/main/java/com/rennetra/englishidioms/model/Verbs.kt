package com.rennetra.englishidioms.model

import java.io.Serializable

/**
 * Serializable so a verb entry can be passed whole; favorite is an Int flag.
 */
data class Verbs(
    var VerbID: Int,
    var Type: Int,
    var Verb: String,
    var Content: String,
    var favorite: Int
):Serializable
