/*
 * Adapts Firebase Installations to the app's Installation interface: the id becomes a wrapped
 * Task, and getToken suspends on the token request, resuming with null on cancellation or failure.
 */
package com.calberio.messaging.google

import com.google.firebase.installations.FirebaseInstallations
import com.calberio.commonservices.Task
import com.calberio.commonservices.google.GoogleTask
import com.calberio.installation.Installation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GoogleInstallation(private val delegate: FirebaseInstallations = FirebaseInstallations.getInstance()) : Installation {

    override val installationId: Task<String>
        get() = GoogleTask.wrap(delegate.id) { it }

    /**
     * Passing true makes Firebase fetch a fresh token instead of returning a cached one.
     */
    override suspend fun getToken(): String? = suspendCoroutine { continuation ->
        delegate.getToken(true)
            .addOnCompleteListener {
                if (it.isCanceled) {
                    continuation.resume(null)
                    return@addOnCompleteListener
                }
                continuation.resume(runCatching { it.result }.getOrNull()?.token)
            }
    }
}
