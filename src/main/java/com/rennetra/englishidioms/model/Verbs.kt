/*
 * Holds one verb entry with integer id, type and favorite values; Serializable.
 */
package com.rennetra.englishidioms.model

import java.io.Serializable

data class Verbs(
    var verbID: Int,
    var type: Int,
    var verb: String,
    var content: String,
    var favorite: Int
):Serializable
