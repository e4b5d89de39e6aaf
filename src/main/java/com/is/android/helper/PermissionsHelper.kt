/*
 * Shows a dialog with the given message and OK and Cancel buttons. OK either asks for the
 * permission again through ActivityCompat, whose answer reaches the activity's
 * onRequestPermissionsResult under requestCode, or opens this app's system settings page, whose
 * return reaches onActivityResult under the same code. Cancel runs cancelListener, or only closes
 * the dialog when it is null.
 */
package com.`is`.android.helper

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

/**
 * Explains why a permission is needed before asking for it again, or before sending the user to the
 * app's settings when it was refused for good.
 */
object PermissionsHelper {

    /**
     * Shorthand for the usual case, with openSettings false: OK requests the permission instead of
     * opening settings.
     */
    @JvmStatic
    fun showRationale(
        activity: Activity,
        permission: String,
        requestCode: Int,
        message: String,
        cancelListener: DialogInterface.OnClickListener?
    ) = showRationale(activity, permission, requestCode, message, false, cancelListener)

    /**
     * With openSettings, OK opens the app's settings screen (its result comes back under
     * requestCode); otherwise OK asks for the permission.
     */
    @JvmStatic
    fun showRationale(
        activity: Activity,
        permission: String,
        requestCode: Int,
        message: String,
        openSettings: Boolean,
        cancelListener: DialogInterface.OnClickListener?
    ) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (openSettings) {
                    // The package: Uri built from the app's own package name makes the settings
                    // screen open on this app rather than on the app list.
                    activity.startActivityForResult(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)),
                        requestCode
                    )
                } else {
                    // Asks for the one permission again; Android decides whether its prompt is
                    // shown.
                    ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
                }
            }
            .setNegativeButton(android.R.string.cancel, cancelListener)
            .show()
    }
}
