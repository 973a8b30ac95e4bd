/*
 * Mutable, serializable proverb record; meanings may be null, and favorite is an Int.
 */
package com.rennetra.englishidioms.model

import java.io.Serializable

data class Proverbs(var pvid: Int, var proVerb: String, var meanings: String?,var favorite:Int):Serializable {
}
