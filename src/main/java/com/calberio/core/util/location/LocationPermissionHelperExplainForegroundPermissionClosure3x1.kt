package com.calberio.core.util.location

import android.content.DialogInterface

/** Dismisses the dialog, then notifies the caller that the user cancelled. */
internal class LocationPermissionHelperExplainForegroundPermissionClosure3x1(
    private val onCancel: () -> Unit,
) : (DialogInterface) -> Unit {
    /**
     * The dialog is closed before the callback runs, so the callback never sees it still showing.
     */
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        onCancel()
    }
}
