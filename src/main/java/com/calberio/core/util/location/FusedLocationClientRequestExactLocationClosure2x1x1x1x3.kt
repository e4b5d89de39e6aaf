/*
 * Failure handler for an exact-location request: logs the exception, then hands null to the
 * continuation through tryResume, so callers see no location rather than an error.
 */
package com.calberio.core.util.location

import com.calberio.location.model.Location
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.tryResume
import kotlin.coroutines.Continuation

internal class FusedLocationClientRequestExactLocationClosure2x1x1x1x3(private val continuation: Continuation<Location?>) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        Timber.d("position failure : $exception")
        continuation.tryResume(null)
    }

}
