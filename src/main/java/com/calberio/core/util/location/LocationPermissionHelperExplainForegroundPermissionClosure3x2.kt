/*
 * Serves as a dialog button callback that hands the permission prompt to a launcher registered
 * elsewhere.
 */
package com.calberio.core.util.location

import android.Manifest
import android.content.DialogInterface

import androidx.activity.result.ActivityResultLauncher

/** Dismisses the dialog, then asks for the fine location permission. */
internal class LocationPermissionHelperExplainForegroundPermissionClosure3x2(
    private val permissionResultLauncher: ActivityResultLauncher<Array<String>>,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        // The result reaches whatever callback was registered with this launcher.
        permissionResultLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }
}
