package com.calberio.core.util.location

import android.app.Activity
import android.content.DialogInterface

/** Dismisses the dialog, then opens the location settings when a settings launcher is available. */
internal class LocationPermissionHelperExplainRationaleClosure3x2(
    private val request: RequestLocation,
    private val activity: Activity,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        // Without a settings launcher, confirming only closes the dialog and nothing else happens.
        if (request.settingsLauncher != null) {
            activity.openLocationSettings(request.settingsLauncher)
        }
    }
}
