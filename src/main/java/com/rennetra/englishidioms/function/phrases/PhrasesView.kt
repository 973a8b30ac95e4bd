/*
 * Callbacks the presenter uses to deliver query results; each has an empty default body, so an
 * implementer overrides only the lists it shows.
 */
package com.rennetra.englishidioms.function.phrases

import com.rennetra.englishidioms.model.Proverbs
import com.rennetra.englishidioms.model.Slangs
import com.rennetra.englishidioms.model.Verbs

interface PhrasesView {
    fun showListProverbs( arrProverbs: ArrayList<Proverbs>) {}
    fun showListProverbsLoadMore( arrProverbs: ArrayList<Proverbs>) {}
    fun showListVerbs(arrVerbs: ArrayList<Verbs>) {}
    fun showListVerbsLoadMore( arrIVerbs: ArrayList<Verbs>) {}
    fun showListSlang( arrSlangs: ArrayList<Slangs>) {}

}
