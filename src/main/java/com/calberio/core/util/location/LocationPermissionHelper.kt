/*
 * Checks whether the Activity holds fine location permission and, when it does not, leads the user
 * through an alert dialog before opening the system permission prompt or the app's settings page.
 * checkLocationPermission is the entry point. It hands off to shouldShowRationale, which picks a
 * path from the platform's rationale flag and the request's behaviour. Each dialog here is
 * non-cancelable. Its positive button dismisses it and then launches either a permission launcher
 * or openLocationSettings with a settings launcher. The outcome arrives through the launchers the
 * caller registered, not through these functions' return values.
 */
package com.calberio.core.util.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import com.calberio.core.R
import com.calberio.design.ui.paulAlert
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.capitalized
import com.`is`.android.sharedextensions.hasPermission

/**
 * Returns true only when ACCESS_FINE_LOCATION is already granted. On false a dialog or request may
 * have been started, so the caller should wait for its launcher callback rather than ask again.
 */
fun Activity.checkLocationPermission(
    request: RequestLocation,
    onCancel: () -> Unit,
): Boolean {
    if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
        shouldShowRationale(request, onCancel)
        return false
    }
    return true
}

/** Static form, as callers written against the LocationPermissionHelperKt facade reach it. */
@JvmName("checkLocationPermissionOf")
fun checkLocationPermission(activity: Activity, request: RequestLocation, onCancel: () -> Unit): Boolean =
    activity.checkLocationPermission(request, onCancel)

/**
 * The platform reports the rationale flag as true after a denial that can still be re-asked. It
 * reports false both before the first request and after a permanent refusal, so those cases take
 * the foreground explanation branch.
 */
private fun Activity.shouldShowRationale(request: RequestLocation, onCancel: () -> Unit) {
    val shouldShowRational = ActivityCompat.shouldShowRequestPermissionRationale(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
    when {
        shouldShowRational && request.behaviour == PermissionBehavior.DEFAULT -> {
            Timber.d("Showing rationale")
            showRationale(request)
        }
        // Nothing is shown or requested here, and the caller sees only the false return.
        shouldShowRational && request.behaviour == PermissionBehavior.DO_NOT_SHOW_RATIONALE -> {
            Timber.d("Do not show rationale")
        }
        shouldShowRational && request.behaviour == PermissionBehavior.ASK_PERMISSION -> {
            // With a settings launcher, the rationale dialog leads to the app's settings page.
            // Without one, the system prompt opens straight away with the request's permissions.
            if (request.settingsLauncher != null) {
                Timber.d("Show rationale before going to settings")
                showRationale(request)
            } else {
                Timber.d("Force asking permission without rationale")
                request.resultLauncher.launch(request.permissions)
            }
        }
        // Only this branch forwards onCancel, because the rationale dialog in showRationale has no
        // cancel button.
        !shouldShowRational -> {
            Timber.d("Ask permission")
            explainForegroundPermission(
                request.resultLauncher,
                onCancel = { onCancel() },
            )
        }
    }
}

private fun Activity.showRationale(request: RequestLocation) =
    paulAlert(
        paul = {
            loadingLocation(this@showRationale)
        },
        viewBinding = {
            title.text = getString(request.rationalTitle)
            body.text = getString(request.rationalMessage)
        },
        builder = {
            positiveButton(
                getString(android.R.string.ok).lowercase().capitalized()
            ) {
                it.dismiss()
                val settingsLauncher = request.settingsLauncher
                if (settingsLauncher != null) {
                    this@showRationale.openLocationSettings(settingsLauncher)
                } else {
                    request.resultLauncher.launch(request.permissions)
                }
            }
            setCancelable(
                false
            )
        },
    ).show()

/**
 * This public rationale dialog adds a Cancel button. onCancel is optional and runs after the
 * dialog is dismissed.
 */
fun Activity.explainRationale(
    request: RequestLocation,
    onCancel: (() -> Unit)? = null,
) = paulAlert(
    paul = {
        loadingLocation(it)
    },
    viewBinding = {
        title.text = getString(request.rationalTitle)
        body.text = getString(request.rationalMessage)
    },
    builder = {
        negativeButton(
            getString(android.R.string.cancel).lowercase().capitalized(),
        ) {
            it.dismiss()
            onCancel?.invoke()
        }
        positiveButton(
            getString(android.R.string.ok).lowercase().capitalized()
        ) {
            it.dismiss()
            val settingsLauncher = request.settingsLauncher
            if (settingsLauncher != null) {
                this@explainRationale.openLocationSettings(settingsLauncher)
            } else {
                request.resultLauncher.launch(request.permissions)
            }
        }
        setCancelable(false)
    },
).show()

/**
 * Requests only ACCESS_FINE_LOCATION, whatever permissions the caller holds elsewhere. The title
 * and message default to the main location-permission strings.
 */
fun Activity.explainForegroundPermission(
    permissionResultLauncher: ActivityResultLauncher<Array<String>>,
    alertTitle: Int = R.string.main_request_location_permission_title,
    alertMessage: Int = R.string.main_request_location_permission_message,
    onCancel: () -> Unit,
) = paulAlert(
    paul = { loadingLocation(it) },
    viewBinding = {
        title.text = getString(alertTitle)
        body.text = getString(alertMessage)
    },
    builder = {
        negativeButton(getString(android.R.string.cancel)) {
            it.dismiss()
            onCancel()
        }
        positiveButton(getString(android.R.string.ok)) {
            it.dismiss()
            permissionResultLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }
        setCancelable(false)
    },
).show()

fun Activity.explainBackgroundPermission(
    permissionResultLauncher: ActivityResultLauncher<Array<String>>,
    settingsResultLauncher: ActivityResultLauncher<Intent>,
    alertTitle: Int = R.string.main_request_location_permission_title,
    alertMessage: Int = R.string.main_request_location_permission_message,
    onCancel: () -> Unit,
) = paulAlert(
    paul = { loadingLocation(it) },
    viewBinding = {
        title.text = getString(alertTitle)
        body.text = getString(alertMessage)
    },
    builder = {
        negativeButton(getString(android.R.string.cancel)) { dialog ->
            dialog.dismiss()
            onCancel()
        }
        positiveButton(getString(android.R.string.ok)) { dialog ->
            dialog.dismiss()
            // True means background access was denied before but can still be asked for in-app.
            // False, which includes a permanent refusal, means the prompt would not appear, so the
            // user is sent to the settings page instead.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this@explainBackgroundPermission,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                )
            ) {
                permissionResultLauncher.launch(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
            } else {
                this@explainBackgroundPermission.openLocationSettings(settingsResultLauncher)
            }
        }
        setCancelable(false)
    },
).show()

fun Activity.openLocationSettings(settingsResultLauncher: ActivityResultLauncher<Intent>) {
    // The package URI built from this app's packageName opens the settings screen on this app's
    // own details page.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", packageName, null)
    }

    // The settings screen returns no permission outcome, so the callback of this launcher has to
    // check the permission again.
    settingsResultLauncher.launch(intent)
}
