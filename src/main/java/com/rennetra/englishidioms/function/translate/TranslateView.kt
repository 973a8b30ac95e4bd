/*
 * Callbacks through which the presenter hands a translation or an error to the screen.
 */
package com.rennetra.englishidioms.function.translate

import com.rennetra.englishidioms.model.Translation

interface TranslateView{
    fun showResultTranslate(translation: Translation)
    fun showErrorRequest(throwable: Throwable)
}
