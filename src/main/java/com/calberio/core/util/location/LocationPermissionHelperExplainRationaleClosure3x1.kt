package com.calberio.core.util.location

import android.content.DialogInterface

/** Dismisses the dialog, then notifies the caller, if any, that the user cancelled. */
internal class LocationPermissionHelperExplainRationaleClosure3x1(
    private val onCancel: (() -> Unit)?,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        // A null callback means cancelling only closes the dialog.
        onCancel?.invoke()
    }
}
