/*
 * Forwards log entries of any priority other than verbose, debug or info to Firebase Crashlytics,
 * storing priority, tag and message as custom keys.
 */
package com.`is`.android.tools

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calberio.log.Timber

class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return
        }
        // Custom keys overwrite earlier values, so a crash report shows only the latest entry's
        // keys; a throwable is recorded as a non-fatal instead of the message.
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority)
            setCustomKey(CRASHLYTICS_KEY_TAG, tag ?: "")
            setCustomKey(CRASHLYTICS_KEY_MESSAGE, message)
            if (t == null) {
                log(message)
            } else {
                recordException(t)
            }
        }
    }

    companion object {
        private const val CRASHLYTICS_KEY_PRIORITY = "priority"

        private const val CRASHLYTICS_KEY_TAG = "tag"

        private const val CRASHLYTICS_KEY_MESSAGE = "message"
    }
}
