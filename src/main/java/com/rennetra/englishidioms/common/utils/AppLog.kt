/*
 * Groups a shared tag and synchronized logging calls in a companion object, so callers such as
 * MySharePreference.idiomPush log through AppLog.log without creating an instance.
 */
package com.rennetra.englishidioms.common.utils

// Logging is disabled: every method here is a no-op.
class AppLog {

    companion object {
        val TAG = "NVL"

        @Synchronized
        fun logUrl(url: String) {
        }

        @Synchronized
        fun logJson(tag: String, data: String) {
        }

        @Synchronized
        fun log(tag: String, content: String) {
        }

        @Synchronized
        fun log(content: String) {
        }

        @Synchronized
        fun log_error(content: String) {
        }
    }
}
