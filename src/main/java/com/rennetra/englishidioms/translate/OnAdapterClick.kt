/*
 * Callback through which LanguageAdapter hands over the Language whose row was tapped.
 */
package com.rennetra.englishidioms.translate

import com.rennetra.englishidioms.model.Language

interface OnAdapterClick {
    fun onAdapterClick(language: Language)
}
