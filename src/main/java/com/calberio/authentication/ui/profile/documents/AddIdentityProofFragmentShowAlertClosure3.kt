/*
 * Gives an alert builder an OK positive button whose own handler is empty, and forwards the
 * dialog's dismissal to the captured callback.
 */
package com.calberio.authentication.ui.profile.documents

import android.content.DialogInterface
import com.calberio.design.tools.AlertBuilder

internal class AddIdentityProofFragmentShowAlertClosure3(private val onDismissed: () -> Unit) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.positiveButton(android.R.string.ok) { }
        builder.onDismissed { onDismissed() }
    }
}
