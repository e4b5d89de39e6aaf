/*
 * Fills an alert builder for a geofence error, and its OK button calls the fragment's back
 * handling.
 */
package com.`is`.android.views.guiding

import android.content.DialogInterface

import com.calberio.design.tools.AlertBuilder
import com.`is`.android.R

import java.util.concurrent.atomic.AtomicReference

class GuidingFragmentAlertGeofenceExceptionClosure(
    private val message: AtomicReference<Int?>,
    private val fragment: GuidingFragment
) : Function1<AlertBuilder<out DialogInterface>, Unit> {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        with(alert) {
            setTitleResource(R.string.guiding_geofence_error_title)
            // The shared reference is read when the alert is built, so the latest stored resource
            // id is used; a null value throws here.
            setMessageResource(this@GuidingFragmentAlertGeofenceExceptionClosure.message.get()!!)
            positiveButton(android.R.string.ok) { fragment.onBackPressed() }
            // Cancelling is blocked, so only OK closes the alert and leads back.
            setCancelable(false)
        }
    }
}
