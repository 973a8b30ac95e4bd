package com.rennetra.englishidioms.model

import java.io.Serializable

/**
 * Define and ex may be null; favorite is an Int, not Boolean.
 */
data class Idioms(var iID: Int, var CatId: Int, var Idiom: String, var Define: String?, var ex: String?,var favorite:Int) : Serializable
