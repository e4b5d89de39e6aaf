/*
 * Fills an animated-header alert binding with the generic error title and a body text saying the
 * layouts have changed.
 */
package com.`is`.android.views

import com.calberio.design.databinding.AlertDialogWithAnimHeaderBinding
import com.`is`.android.R

internal object MainCalbeRioRegisterUIClosure5x2 : (AlertDialogWithAnimHeaderBinding) -> Unit {
    override fun invoke(paulAlert: AlertDialogWithAnimHeaderBinding) {
        paulAlert.run {
            title.setText(R.string.maas_generic_error_alert_title)
            body.setText(R.string.layouts_changed_message)
        }
    }
}
