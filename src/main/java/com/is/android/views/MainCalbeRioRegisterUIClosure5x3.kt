/*
 * Makes the layouts-changed alert non-cancelable and adds a restart button, which restarts the
 * main activity through the shared restart extension.
 */
package com.`is`.android.views

import android.content.DialogInterface
import com.calberio.design.tools.AlertBuilder
import com.`is`.android.R
import com.`is`.android.sharedextensions.restart

internal class MainCalbeRioRegisterUIClosure5x3(private val mainCalbeRio: MainCalbeRio) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(paulAlert: AlertBuilder<out DialogInterface>) {
        paulAlert.run {
            setCancelable(false)

            positiveButton(R.string.layouts_changed_restart) {
                mainCalbeRio.restart()
            }
        }
    }
}
