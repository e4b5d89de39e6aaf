/*
 * Runs the location access flow for a screen that implements this interface. The implementer calls
 * the register functions, which must happen before the screen is started as AndroidX requires, and
 * stores the returned launchers in the three launcher properties. locateUser publishes true when
 * location is already on; otherwise it asks the fused client to check settings and launches the
 * resolution request on failure. Each launcher callback either calls locateUser again or publishes
 * false. Results are published as Event<Boolean> values on locationUsability.
 */
package com.calberio.core.util.location

import android.Manifest
import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.hasPermission
import com.ncapdevi.fragnav.NavigationFragment

import kotlinx.coroutines.flow.MutableStateFlow

interface RegisterLocationPermission {

    val locationClient: FusedLocationClient

    var locationPermissionResultLauncher: ActivityResultLauncher<Array<String>>

    var settingsPermissionResultLauncher: ActivityResultLauncher<Intent>

    var settingsLocationResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    val locationUsability: MutableStateFlow<Event<Boolean>>

    fun locateUser(activity: FragmentActivity?) {
        // A detached fragment has no activity, so this returns without publishing any value.
        if (activity == null) return
        if (FusedLocationClient.checkLocationEnabled(activity)) {
            locationUsability.value = Event(true)
        } else {
            // Nothing is published here on failure; the value comes from the callback registered
            // with settingsLocationResultLauncher.
            locationClient.checkLocationSettings(
                activity = activity,
                successCallback = { locationUsability.value = Event(true) },
                failureCallback = {
                    settingsLocationResultLauncher.launch(IntentSenderRequest.Builder(it).build())
                }
            )
        }
    }

    fun locateUser(fragment: NavigationFragment) {
       locateUser(fragment.activity)
    }

    /**
     * Every requested permission must be granted, so a partial grant counts as refusal. all() is
     * true for an empty map, so an empty result also reaches locateUser.
     */
    fun registerLocationPermission(
        activity: FragmentActivity,
        onUserRefused: (() -> Unit)? = null
    ) = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions.all { it.value }) {
            locateUser(activity)
        } else {
            // onUserRefused runs before false is published.
            onUserRefused?.invoke()
            locationUsability.value = Event(false)
        }
    }

    fun registerLocationPermission(
        fragment: NavigationFragment,
        onUserRefused: (() -> Unit)? = null
    ) = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions.all { it.value }) {
            locateUser(fragment)
        } else {
            onUserRefused?.invoke()
            locationUsability.value = Event(false)
        }
    }

    /**
     * Only RESULT_OK gives true; a cancel or any other code publishes false without rechecking
     * location.
     */
    fun registerSettingsLocation(activity: FragmentActivity) =
        activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            locationUsability.value = Event(result.resultCode == Activity.RESULT_OK)
        }

    fun registerSettingsLocation(fragment: NavigationFragment) =
        fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            locationUsability.value = Event(result.resultCode == Activity.RESULT_OK)
        }

    fun registerSettingsPermission(activity: FragmentActivity) =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored, and the fine permission is checked directly on return.
            if (activity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                locateUser(activity)
            } else {
                locationUsability.value = Event(false)
            }
        }

    fun registerSettingsPermission(fragment: NavigationFragment) =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A detached fragment has a null context, which is treated as not granted.
            if (fragment.context?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) == true) {
                locateUser(fragment)
            } else {
                locationUsability.value = Event(false)
            }
        }

}
