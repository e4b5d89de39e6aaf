package com.calberio.core.util.location

import android.app.PendingIntent
import android.content.IntentSender
import com.calberio.commonservices.ResolvableApiException
import com.calberio.log.Timber

/**
 * check user's location settings failure:
 *
 * Location sharing not allowed/not activated:
 *
 * This is recoverable - the resolution is handed to the failure callback.
 */
internal class FusedLocationClientCheckLocationSettingsClosure1x2(
    private val failureCallback: ((PendingIntent) -> Unit)?
) : ((Exception) -> Unit) {

    override fun invoke(exception: Exception) {
        Timber.d("User's does not have his location enabled")

        // Only resolvable failures reach the failure callback; any other exception is logged above
        // and then dropped.
        if (exception is ResolvableApiException) {
            // Location settings are not satisfied, but this can be fixed
            // by showing the user a dialog.
            try {
                // The resolution intent is handed to the caller to launch; a send failure from
                // that launch is logged rather than rethrown.
                failureCallback?.invoke(exception.resolution)
            } catch (sendEx: IntentSender.SendIntentException) {
                // Ignore the error.
                Timber.d(sendEx)
            }
        }
    }

}
