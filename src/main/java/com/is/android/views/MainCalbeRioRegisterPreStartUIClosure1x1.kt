/*
 * Sets up an alert saying the Android version is not compatible, whose positive button finishes
 * the main activity.
 */
package com.`is`.android.views

import android.content.DialogInterface
import com.calberio.design.tools.AlertBuilder
import com.`is`.android.R

internal class MainCalbeRioRegisterPreStartUIClosure1x1(private val mainCalbeRio: MainCalbeRio) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.run {
            setMessageResource(R.string.application_not_compatible_android_version_message)
            positiveButton(R.string.application_not_compatible_android_version_button) {
                mainCalbeRio.finish()
            }
            // Without cancel, back presses and outside taps cannot dismiss the alert, so the
            // button is the only way out.
            setCancelable(false)
        }
    }
}
