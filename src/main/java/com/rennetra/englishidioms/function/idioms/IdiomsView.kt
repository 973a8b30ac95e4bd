/*
 * The presenter delivers query results through these callbacks. Each has an empty default body, so
 * an implementer overrides only the results it displays.
 */
package com.rennetra.englishidioms.function.idioms

import com.rennetra.englishidioms.model.Categories
import com.rennetra.englishidioms.model.Idioms

interface IdiomsView {
    fun showCategory(arrCat: ArrayList<Categories> ) {}
    fun showListIdioms(arrIdioms: ArrayList<Idioms>) {}
    fun showidiomsLoadMore(arrIdioms: ArrayList<Idioms>) {}
    fun showListIdiomFavorite(arrIdioms: ArrayList<Idioms>) {}

}
