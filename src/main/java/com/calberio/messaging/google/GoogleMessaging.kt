/*
 * Adapts FirebaseMessaging to the app's Messaging interface: topic changes are started without
 * waiting for their task, and getToken suspends until the token task completes.
 */
package com.calberio.messaging.google

import com.google.firebase.messaging.FirebaseMessaging
import com.calberio.messaging.Messaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GoogleMessaging(private val delegate: FirebaseMessaging = FirebaseMessaging.getInstance()) : Messaging {

    override fun subscribeToTopic(topic: String) {
        delegate.subscribeToTopic(topic)
    }

    override fun unsubscribeFromTopic(topic: String) {
        delegate.unsubscribeFromTopic(topic)
    }

    override suspend fun getToken(): String? = suspendCoroutine { continuation ->
        delegate.token
            .addOnCompleteListener {
                if (it.isCanceled) {
                    continuation.resume(null)
                    return@addOnCompleteListener
                }
                // Reading result on a failed task throws, so runCatching turns that failure into a
                // null token.
                continuation.resume(runCatching { it.result }.getOrNull())
            }
    }

}
