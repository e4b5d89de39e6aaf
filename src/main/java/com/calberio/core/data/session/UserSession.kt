/*
 * Supplies a random session ID that is new for each instance, and an app instance ID kept in
 * SharedPreferences, created on first read and reused afterwards.
 */
package com.calberio.core.data.session

import android.content.SharedPreferences

import androidx.core.content.edit

import java.util.UUID

data class UserSession(
    val sharedPreferences: SharedPreferences
) {
    val sessionId: String =
        UUID.randomUUID().toString()

    fun getAppId(): String =
        sharedPreferences.getString(APP_INSTANCE_PREFERENCES_KEY, null)
            ?: generateAppId(sharedPreferences)

    private fun generateAppId(prefs: SharedPreferences): String {
        val appInstanceId = UUID.randomUUID().toString()
        // A synchronous commit stores the ID before it is returned, so later reads find it.
        prefs.edit(commit = true) {
            putString(APP_INSTANCE_PREFERENCES_KEY, appInstanceId)
        }
        return appInstanceId
    }

    companion object {
        private const val APP_INSTANCE_PREFERENCES_KEY = "BI-Instance-ID"
    }
}
