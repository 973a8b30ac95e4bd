package com.rennetra.englishidioms.model

import java.io.Serializable

/**
 * Only Meanings is nullable; the other fields must always be set.
 */
data class Proverbs(var PVID: Int, var ProVerb: String, var Meanings: String?,var favorite:Int):Serializable {
}
