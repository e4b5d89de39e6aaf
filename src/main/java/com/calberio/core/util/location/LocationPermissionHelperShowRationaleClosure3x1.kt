package com.calberio.core.util.location

import android.app.Activity
import android.content.DialogInterface

/**
 * Dismisses the dialog, then opens the location settings when a settings launcher is available,
 * otherwise requests the permissions again.
 */
internal class LocationPermissionHelperShowRationaleClosure3x1(
    private val request: RequestLocation,
    private val activity: Activity,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        // The settings launcher takes priority; the permissions are requested again only when it
        // is null.
        if (request.settingsLauncher != null) {
            activity.openLocationSettings(request.settingsLauncher)
        } else {
            request.resultLauncher.launch(request.permissions)
        }
    }
}
