// Stand-in for com.google.firebase.messaging (firebase-messaging), which is not served here.
// Firebase Cloud Messaging is a Google service that cannot be had on this machine: this plain
// stand-in gives the app a registration token of this install and accepts topic subscriptions,
// which only the service would act on.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor() {

    /**
     * The registration token of this install: made on the first request and kept in the app's
     * preferences, so it stays the same until the app's data is cleared. While the default
     * FirebaseApp is not initialised (no project values are shipped here), the token is made for
     * this run of the app.
     */
    val token: Task<String>
        get() = Tasks.forResult(
            try {
                val prefs = FirebaseApp.getInstance().applicationContext
                    .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                prefs.getString(KEY_TOKEN, null)
                    ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_TOKEN, it).apply() }
            } catch (e: IllegalStateException) {
                runToken
            }
        )

    fun subscribeToTopic(topic: String): Task<Void?> = Tasks.forResult(null)

    fun unsubscribeFromTopic(topic: String): Task<Void?> = Tasks.forResult(null)

    companion object {
        private const val PREFERENCES = "com.google.firebase.messaging"
        private const val KEY_TOKEN = "token"
        private val instance = FirebaseMessaging()
        private val runToken = UUID.randomUUID().toString()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
