/*
 * Failure handler for a pending last-known-position request: it logs the exception, then passes
 * null to the continuation held in the shared atomic reference, so a failure yields no position.
 */
package com.calberio.core.util.location

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.`is`.android.sharedextensions.tryResume
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

internal class FusedLocationClientGetLastKnownPositionClosure2x1x3(private val result: AtomicReference<Continuation<LatLng?>?>) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        Timber.d("position failure : $exception")
        // Throws if the reference was never filled.
        val continuation = result.get()
            ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
        continuation.tryResume(null)
    }
}
