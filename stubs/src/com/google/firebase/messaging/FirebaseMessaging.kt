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
     * preferences, so it stays the same until the app's data is cleared. Fails while the default
     * FirebaseApp is not initialised.
     */
    val token: Task<String>
        get() = try {
            val prefs = FirebaseApp.getInstance().applicationContext
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            val token = prefs.getString(KEY_TOKEN, null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_TOKEN, it).apply() }
            Tasks.forResult(token)
        } catch (e: IllegalStateException) {
            Tasks.forException(e)
        }

    fun subscribeToTopic(topic: String): Task<Void?> = Tasks.forResult(null)

    fun unsubscribeFromTopic(topic: String): Task<Void?> = Tasks.forResult(null)

    companion object {
        private const val PREFERENCES = "com.google.firebase.messaging"
        private const val KEY_TOKEN = "token"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
