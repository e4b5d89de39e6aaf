/*
 * Cancellation handler for a pending last-known-position request: it logs, then passes null to the
 * continuation held in the shared atomic reference.
 */
package com.calberio.core.util.location

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.`is`.android.sharedextensions.tryResume
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

internal class FusedLocationClientGetLastKnownPositionClosure2x1x2(private val result: AtomicReference<Continuation<LatLng?>?>) : () -> Unit {
    override fun invoke() {
        Timber.d("position cancelled")
        // An empty reference throws, so the continuation must be set before this runs.
        val continuation = result.get()
            ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
        continuation.tryResume(null)
    }
}
