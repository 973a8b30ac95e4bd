package com.rennetra.englishidioms

import android.annotation.SuppressLint
import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * One TextToSpeech engine shared by every screen. Only the application context is kept, so no
 * screen is held after it closes.
 */
class MyTextToSpeech private constructor() : TextToSpeech.OnInitListener {
    private var mContext: Context? = null
    private var textToSpeech: TextToSpeech? = null
    private var ready = false

    /**
     * The last text asked for before the engine was ready, with its accent; spoken once it is.
     */
    private var pending: Pair<String, Boolean>? = null

    /**
     * Starts the engine unless it is running; it is ready only when onInit reports success.
     */
    fun initTextToSpeech() {
        if (textToSpeech == null && mContext != null) {
            ready = false
            textToSpeech = TextToSpeech(mContext, this)
        }
    }

    override fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
        val text = pending
        pending = null
        if (ready && text != null) {
            speechText(text.first, text.second)
        }
    }

    /**
     * Speaks the text in British English when uk is true, else in American English, cutting off
     * what is being said.
     */
    fun speechText(text: String, uk: Boolean) {
        initTextToSpeech()
        val tts = textToSpeech ?: return
        if (!ready) {
            pending = Pair(text, uk)
            return
        }
        tts.language = if (uk) Locale.UK else Locale.US
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
    }

    /**
     * Stops speech and releases the engine; the next speechText or initTextToSpeech starts a new
     * one.
     */
    fun stopTTS() {
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        textToSpeech = null
        ready = false
        pending = null
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var mInstance: MyTextToSpeech? = null

        @Synchronized
        fun getInstance(context: Context?): MyTextToSpeech {
            val instance = mInstance ?: MyTextToSpeech().also { mInstance = it }
            if (instance.mContext == null) {
                instance.mContext = context?.applicationContext
            }
            return instance
        }
    }
}
