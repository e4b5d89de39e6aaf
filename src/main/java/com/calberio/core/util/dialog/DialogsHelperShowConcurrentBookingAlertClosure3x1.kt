/*
 * Singleton DialogInterface callback whose only action is dismissing the dialog it is given.
 */
package com.calberio.core.util.dialog

import android.content.DialogInterface

internal object DialogsHelperShowConcurrentBookingAlertClosure3x1 : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
