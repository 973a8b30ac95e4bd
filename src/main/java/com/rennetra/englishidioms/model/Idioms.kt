/*
 * Mutable, serializable idiom record; define and ex may be null, favorite is an Int.
 */
package com.rennetra.englishidioms.model

import java.io.Serializable

data class Idioms(var iid: Int, var CatId: Int, var idiom: String, var define: String?, var ex: String?,var favorite:Int) : Serializable
