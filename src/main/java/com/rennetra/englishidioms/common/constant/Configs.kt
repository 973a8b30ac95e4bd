/*
 * Shared constants: distinct integer codes 0 to 9 naming the app's screens, the "TYPE" key string,
 * and the notification channel id and name.
 */
package com.rennetra.englishidioms.common.constant

class Configs {

    // activity
    companion object {
        val DICTIONARY = 0
        val CATEGORIES = 1
        val FAVORITE = 2
        val PROVERBS = 3
        val PHRASAL_VERB = 4
        val SLANG = 5
        val IDIOM_QUIZZ = 6
        val PHRASAL_QUIZZ = 7
        val PHRASES_FAVORITE = 8
        val IDIOM_ALPHABET = 9

        // TYPE activity
        val TYPE = "TYPE"


        // Notification
        val ANDROID_CHANNEL_ID = "com.rennetra.englishidioms"
        val ANDROID_CHANNEL_NAME = "Idioms&Phrases"


    }
}
