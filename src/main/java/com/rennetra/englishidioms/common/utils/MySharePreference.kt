/*
 * Stores app settings in one private SharedPreferences file, pairing each save method with a
 * getter that falls back to a fixed default when the key is missing. The notification position
 * works as a counter: pendingIntentCode peeks at it and idiomPush reads then advances it. The
 * target language is kept as Gson JSON of a Language.
 */
package com.rennetra.englishidioms.common.utils

import android.content.Context
import com.google.gson.Gson
import com.rennetra.englishidioms.model.Language

class MySharePreference(private var mContext: Context) {

    private val SHARED_NAME = "Full_English_Idiom_2018"
    private val NUMBER_CLICK = "NUMBER_CLICK"
    private val IDIOM_POSITION_NOTIFICATION = "IDIOM_POSITION_NOTIFICATION"
    private val LANGUAGE_TARGET = "Language_Target"
    private val LANG_SPEAK = "LANG_SPEAK"
    private val SOUND = "SOUND"
    private val DART = "DART"
    private val PUSH_TIME = "PUSH_TIME"
    private var mInstance: MySharePreference? = null

    private val sharePref = mContext.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)

    /**
     * mInstance is a field of each object, not shared, so the cached copy is only reused by later
     * calls on this same object.
     */
    @Synchronized
    fun getInstance(): MySharePreference {
        if (mInstance == null) {
            mInstance = MySharePreference(mContext)
        }

        return mInstance as MySharePreference
    }

    fun resetNumberClick() {
        sharePref.edit().putInt(NUMBER_CLICK, 1).apply()
    }

    /**
     * Reads the same value idiomPush would return next, without advancing it.
     */
    val pendingIntentCode: Int get() {
        return sharePref.getInt(IDIOM_POSITION_NOTIFICATION, 1)
    }

    /**
     * Returns the stored position, then saves it plus one: with nothing stored it returns 1 and
     * stores 2, and the next call returns 2.
     */
    val idiomPush: Int get() {
        val newPos = sharePref.getInt(IDIOM_POSITION_NOTIFICATION, 1)
        AppLog.log("IDIOM_PUSH", "" + newPos)
        sharePref.edit().putInt(IDIOM_POSITION_NOTIFICATION, newPos + 1).apply()

        return newPos
    }

    fun saveLanguageTarget(translation: Language) {
        val gson = Gson()
        val json = gson.toJson(translation)
        sharePref.edit().putString(LANGUAGE_TARGET, json).apply()
    }

    /**
     * An absent key reads as the empty string, so before any saveLanguageTarget call this returns
     * the Vietnamese default.
     */
    val languageTarget: Language get() {
        val translateStrJson = sharePref.getString(LANGUAGE_TARGET, "")
        if (translateStrJson == "") {
            return Language("vi", "Vietnamese", "vn")
        } else {
            val gson = Gson()
            return gson.fromJson(translateStrJson, Language::class.java)
        }
    }

    fun saveLangSpeak(value: Boolean) {
        sharePref.edit().putBoolean(LANG_SPEAK, value).apply()
    }

    val langSpeak: Boolean get() {
        return sharePref.getBoolean(LANG_SPEAK, false)
    }

    fun saveAutoSound(value: Boolean) {
        sharePref.edit().putBoolean(SOUND, value).apply()
    }

    val autoSound: Boolean get() {
        return sharePref.getBoolean(SOUND, true)
    }

    fun savePushTime(time: Int) {
        sharePref.edit().putInt(PUSH_TIME, time).apply()
    }

    /**
     * Defaults to 6 until savePushTime stores another value.
     */
    val pushTime: Int get() {
        return sharePref.getInt(PUSH_TIME, 6)
    }

    fun saveDART(dart: Boolean) {
        sharePref.edit().putBoolean(DART, dart).apply()
    }

    fun getDART(): Boolean {
        return sharePref.getBoolean(DART, false)
    }
}
