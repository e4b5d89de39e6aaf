/*
 * Cancellation handler for an exact-location request: logs, then hands null to the continuation
 * through tryResume, leaving the client's cached location untouched.
 */
package com.calberio.core.util.location

import com.calberio.location.model.Location
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.tryResume
import kotlin.coroutines.Continuation

internal class FusedLocationClientRequestExactLocationClosure2x1x1x1x2(private val continuation: Continuation<Location?>) : () -> Unit {

    override fun invoke() {
        Timber.d("position cancelled")
        continuation.tryResume(null)
    }
}
