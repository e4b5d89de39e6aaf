/*
 * Shows an alert with a rationale before a permission is asked for. The short overload passes
 * goToSettings as false, so OK asks again in place. The long overload can instead send the user to
 * the app's page in system settings. Cancel runs the caller's listener, which may be null.
 */
package com.calberio.core.util

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

/**
 * Explains why a permission is needed before asking for it again.
 */
object PermissionsHelper {

    /**
     * Shows [message]; accepting asks for [permission] again with [requestCode].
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
     * With [goToSettings], accepting opens the app's system settings instead, for a permission
     * that the system no longer asks for; the settings screen returns with [requestCode].
     */
    @JvmStatic
    fun showRationale(
        activity: Activity,
        permission: String,
        requestCode: Int,
        message: String,
        goToSettings: Boolean,
        cancelListener: DialogInterface.OnClickListener?
    ) {
        // The dialog is shown at once and not returned, so the caller cannot dismiss it.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (goToSettings) {
                    // The package URI points the settings screen at this app's own details page.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                    // The answer comes back to onActivityResult with requestCode and carries no
                    // grant result, so the caller must check the permission itself.
                    activity.startActivityForResult(intent, requestCode)
                } else {
                    // The answer arrives in the activity's onRequestPermissionsResult under the
                    // same requestCode.
                    ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
                }
            }
            .setNegativeButton(android.R.string.cancel, cancelListener)
            .show()
    }
}
