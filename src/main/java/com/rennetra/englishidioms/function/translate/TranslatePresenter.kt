/*
 * Sends one translation request. Newlines in the text are turned into <br> before TranslateAPI
 * receives the source, target and text. Its success or failure is then passed on to the
 * TranslateView. A failure reaches the view as a bare Throwable, without the library's error text.
 */
package com.rennetra.englishidioms.function.translate

import com.rennetra.englishidioms.model.Translation
import com.mannan.translateapi.TranslateAPI

class TranslatePresenter (var translateView: TranslateView){

    fun translateLanguage(
        q: String,
        source: String,
        target: String
    ) {

        // Empty text makes no request and gives no callback.
        if (q.isEmpty()) return

        TranslateAPI(
            source, target, q.replace("\n", "<br>")
        )
            .setTranslateListener(object : TranslateAPI.TranslateListener {
                override fun onSuccess(translatedText: String) {
                    translateView.showResultTranslate(Translation(translatedText))
                }

                override fun onFailure(ErrorText: String) {
                    translateView.showErrorRequest(Throwable())
                }
            })
    }

}
