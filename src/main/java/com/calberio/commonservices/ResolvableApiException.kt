package com.calberio.commonservices

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender

/**
 * An api exception which contains a resolution that can be invoked to potentially resolve this error, see [startResolutionForResult].
 */
class ResolvableApiException(override val status: Status) : ApiException(status) {

    /**
     * Triggers a resolution flow if available. Apps can listen for the result from this flow in onActivityResult.
     * @param activity Activity from which resolution should be started.
     * @param requestCode Request code to identify the completing Activity in their onActivityResult.
     * @throws IntentSender.SendIntentException, If the underlying resolution is attempted and cancelled.
     */
    @Throws(IntentSender.SendIntentException::class)
    fun startResolutionForResult(activity: Activity, requestCode: Int) =
        status.startResolutionForResult(activity, requestCode)

    /**
     * @return the resolution associated with this Exception.
     */
    val resolution: PendingIntent
        get() = status.getResolution()!!
}
