/*
 * Bundles what a location permission request needs: the permissions (fine location only by
 * default), rationale string resources, the permission launcher, an optional settings launcher and
 * a PermissionBehavior.
 */
package com.calberio.core.util.location

import android.Manifest
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import com.calberio.core.R

data class RequestLocation(
    @Suppress("ArrayInDataClass")
    private val permissionList: List<String> = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION
    ),
    @StringRes val rationalTitle: Int = R.string.main_request_location_permission_title,
    @StringRes val rationalMessage: Int = R.string.main_request_location_permission_message,
    val resultLauncher: ActivityResultLauncher<Array<String>>,
    val settingsLauncher: ActivityResultLauncher<Intent>? = null,
    val behaviour: PermissionBehavior = PermissionBehavior.DEFAULT,
) {
    /**
     * Converted to an array once, at construction, because resultLauncher takes Array<String>.
     */
    val permissions = permissionList.toTypedArray()
}
