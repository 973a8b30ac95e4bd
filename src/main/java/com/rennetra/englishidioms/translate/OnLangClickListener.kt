/*
 * Single-method callback that receives a Language object from its caller.
 */
package com.rennetra.englishidioms.translate

import com.rennetra.englishidioms.model.Language

interface OnLangClickListener {
    fun onLangClickListener(language: Language)
}
