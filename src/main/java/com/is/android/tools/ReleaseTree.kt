/*
 * Sends Timber log calls to Android's Log, dropping verbose, debug and info levels. Any message of
 * 4000 characters or more is split at newlines and then every 4000 characters.
 */
package com.`is`.android.tools

import android.util.Log
import com.calberio.log.Timber

/**
 * Timber tree that drops verbose, debug and info logs and splits long messages into chunks.
 */
class ReleaseTree : Timber.Tree() {

    /**
     * Short assert messages go to Log.wtf; any other message under the limit is printed whole at
     * its own priority.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (isLoggable(tag, priority)) {
            if (message.length < MAX_LOG_SIZE) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message)
                } else {
                    Log.println(priority, tag, message)
                }

                return
            }
            logMessage(priority, tag, message)
        }
    }

    /**
     * A 9000-character line with no newline is printed in chunks of 4000, 4000 and 1000
     * characters. The i++ then skips each newline, so the newline characters themselves are never
     * printed. Chunks at assert level are logged as warnings.
     */
    private fun logMessage(priority: Int, tag: String?, message: String) {
        val length = message.length
        var i = 0
        while (i < length) {
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                val end = Math.min(newline, i + MAX_LOG_SIZE)
                val part = message.substring(i, end)
                if (priority == Log.ASSERT) {
                    Log.w(tag, part)
                } else {
                    Log.println(priority, tag, part)
                }
                i = end
            } while (i < newline)
            i++
        }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO
    }

    companion object {
        /** Maximum number of characters log handles at a time  */
        private const val MAX_LOG_SIZE = 1000 * 4
    }
}
