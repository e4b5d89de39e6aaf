package com.`is`.android.infrastructure.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat

import com.calberio.commonservices.ResolvableApiException
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.LocationServices
import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.Location
import com.calberio.location.model.LocationRequest
import com.calberio.location.settings.SettingsClient
import com.calberio.location.settings.model.LocationSettingsRequest
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.Contents
import com.`is`.android.helper.PermissionsHelper

import java.util.ArrayList

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Deprecated(message = "Use the FusedLocationClient in the Core module")
class FusedLocationClient(private val context: Context, private val appNetworkManager: AppNetworkManager) {

    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private lateinit var client: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationSettingsRequest: LocationSettingsRequest
    /**
     * Shared instance created once per client; getLocationLiveData builds independent ones.
     */
    var location = LocationLiveData(context)

    /**
     * The current location of the user.
     */
    private var lastKnownLocation: Location? = null

    val lastLocation: Location?
        get() = lastKnownLocation

    val lastPosition: LatLng?
        get() = lastKnownLocation?.toLatLng()


    /**
     * Order matters: the settings request embeds locationRequest, so the request must be
     * configured before the settings request is built.
     */
    init {
        buildGoogleApiClient()
        configDefaultRequestLocationUpdate()
        buildLocationSettingsRequest()
    }

    @Synchronized
    private fun buildGoogleApiClient() {
        client = LocationServices.getFusedLocationProviderClient(context)
    }

    private fun configDefaultRequestLocationUpdate() {
        // Priority 100: high accuracy.
        locationRequest = LocationRequest.create()
            .setPriority_2(100)
            .setInterval_2(LOCATION_FREQUENCY_ONE_MIN.toLong())
            .setFastestInterval_2(FAST_LOCATION_FREQUENCY_TEN_SEC.toLong())
    }

    private fun buildLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        // Asks for the settings dialog to be shown whenever settings need resolving.
        builder.setAlwaysShow(true)
        locationSettingsRequest = builder.build()
    }

    val networkLocation: Location
        get() = appNetworkManager.network.position.toLocation()

    /**
     * Falls back to the network's configured position when permission is missing or no fix is
     * available, so it never returns null.
     */
    suspend fun getLastOrNetworkPosition(): LatLng =
        getLastKnownPosition() ?: appNetworkManager.network.position

    suspend fun getLastKnownPosition(): LatLng? {
        // Without any location permission the fused client is not queried at all.
        if (!checkLocationPermission(context)) {
            return null
        }

        // Resumes on success, cancel or failure, so the caller never hangs; each outcome resumes
        // exactly once. Only a non-null fix updates the cached location.
        return suspendCoroutine { continuation ->
            val task = client.lastLocation
            task.addOnSuccessListener { location ->
                if (location != null) {
                    lastKnownLocation = location
                    updateLocation(location)
                    continuation.resume(location.toLatLng())
                } else {
                    continuation.resume(null)
                }
            }
            task.addOnCanceledListener {
                continuation.resume(null)
            }
            task.addOnFailureListener {
                continuation.resume(null)
            }
        }
    }

    /**
     * Provides a simple way of getting a device's location and is well suited for
     * applications that do not require a fine-grained location and that do not need location
     * updates. Gets the best and most recent location currently available, which may be null
     * in rare cases when a location is not available.
     *
     *
     * Note: this method should be called after location permission has been granted.
     * @return false if the permission has not been granted. Else will always return true.
     */
    @SuppressLint("MissingPermission")
    @Deprecated("Use getLastKnownPosition() if you want a one shot or\n" +
        "        the LiveData location if you want location over time.")
    fun getLastKnownLocation(): Boolean {
        // Check location permission.
        if (!checkLocationPermission(context)) {
            return false
        }

        // try first the last known location
        lastKnownLocation?.apply {
            Contents.get().setLegacyLocation(this)
        } ?: run {
            // try before to check last location set in system for this device
            val locations: MutableList<android.location.Location?> = ArrayList()
            // Only enabled providers are asked. Each may return null, and nulls are skipped by
            // updateLocation, so an empty list leaves the cache untouched.
            val providers: List<String> = locationManager.getProviders(true)
            for (provider in providers) {
                locations.add(locationManager.getLastKnownLocation(provider))
            }

            // Every non-null fix overwrites the cache in turn, so the last provider in the list
            // wins, not the newest or most accurate fix.
            locations.forEach {
                updateLocation(it?.let { androidLocation -> AndroidLocation.wrap(androidLocation) })
            }
        }


        // Get last location by fused provider client.
        return client.lastLocation?.addOnSuccessListener { location ->
            updateLocation(location)
        } != null
    }

    /**
     * Null is ignored, so a missing fix never clears a previously known location; a real one is
     * cached and also pushed to the legacy shared store.
     */
    fun updateLocation(location: Location?) {
        location?.also {
            lastKnownLocation = it
            Contents.get().setLegacyLocation(it)
        }
    }

    /**
     * @see FusedLocationClient.checkLocationPermission
     */
    @SuppressWarnings("UnusedDeclaration")
    fun checkLocationPermission(strict: Boolean = false) = checkLocationPermission(context, strict)

    interface PermissionRequester {

        val activityContext: Activity

        fun getPermissionMessage(rationale: Boolean): String

        fun onCancel()
    }

    fun checkLocationSettings(activity: Activity, successCallback: (() -> Unit)? = null) {
        val client: SettingsClient = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(locationSettingsRequest)

        // Listeners bound to the activity are dropped when it stops, so callbacks never run
        // against a stopped activity.
        task.addOnSuccessListener(activity) {
            // Refresh the last known location now that the settings are satisfied.
            getLastKnownLocation()
            successCallback?.invoke()
        }

        // Non-resolvable failures are ignored; the outcome of the shown dialog comes back through
        // onActivityResult with REQUEST_CHECK_SETTINGS.
        task.addOnFailureListener(activity) { exception ->
            if (exception is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialogStatus.
                try {
                    // Show the dialogStatus by calling startResolutionForResult() and check the result in onActivityResult().
                    exception.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {
                    Timber.d(sendEx)
                }
            }
        }

    }

    /**
     * Returns a new instance on each call, separate from the shared location property.
     */
    fun getLocationLiveData(withLastLocation: Boolean): LocationLiveData {
        return LocationLiveData(context, withLastLocation)
    }

    companion object {
        private const val LOCATION_FREQUENCY_ONE_MIN = 60000
        private const val FAST_LOCATION_FREQUENCY_TEN_SEC = 10000
        const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
        const val REQUEST_CODE_PERMISSION = 15
        const val REQUEST_CODE_APP_SETTINGS = 16
        const val REQUEST_CHECK_SETTINGS = 17

        /**
         * Checks whether the client can access location.
         * Requests that permission if it was not already requested.
         * Shows user message if the permission has already been requested
         * but the user did not grant it the last time.
         *
         * @param requester a fragment or an activity that uses this checker
         * @param useCancelListener
         * true to call [PermissionRequester.onCancel] when the user cancels the rationale dialog.
         */
        @JvmStatic
        fun checkPermission(requester: PermissionRequester, useCancelListener: Boolean): Boolean {
            // Verify that the client has a permission for location.
            if (hasNotPermission(requester.activityContext, LOCATION_PERMISSION)) {
                // Should the dialogStatus be shown?
                val shouldShowRequest = ActivityCompat.shouldShowRequestPermissionRationale(
                    requester.activityContext,
                    LOCATION_PERMISSION
                )

                // Show dialogStatus for permission
                if (shouldShowRequest) {
                    PermissionsHelper.showRationale(
                        requester.activityContext,
                        LOCATION_PERMISSION,
                        REQUEST_CODE_PERMISSION,
                        requester.getPermissionMessage(true),
                        if (useCancelListener) DialogInterface.OnClickListener { _, _ -> requester.onCancel() } else null
                    )
                } else {
                    // No explanation is needed, so we can request the permission.
                    ActivityCompat.requestPermissions(
                        requester.activityContext,
                        arrayOf(LOCATION_PERMISSION),
                        REQUEST_CODE_PERMISSION
                    )
                }
                // False means permission is pending: either the rationale is shown or the system
                // request is started, and the result arrives later with REQUEST_CODE_PERMISSION.
                return false
            }
            return true
        }

        private fun hasNotPermission(context: Context, permission: String): Boolean {
            return ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
        }

        /**
         * Checks if location permission is granted, requesting it otherwise.
         * @param requester a fragment or an activity that uses this checker
         * @return true if permission is granted
         */
        @JvmStatic
        fun checkPermission(requester: PermissionRequester) = checkPermission(requester, false)

        /**
         * Checks whether *or not* the client can access location.
         *
         * @param context
         * @return whether or not the client can access location
         */
        @JvmStatic
        @JvmOverloads
        fun checkLocationPermission(context: Context?, strict: Boolean = false): Boolean {
            if (context == null) return false
            // Strict mode requires fine location; otherwise coarse alone is enough.
            return if (strict) {
                hasPermission(context, LOCATION_PERMISSION)
            } else {
                hasPermission(context, LOCATION_PERMISSION) ||
                        hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }

        @JvmStatic
        fun checkLocationEnabled(context: Context): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
        } else {
            // Before API 28, location is considered enabled for any mode other than off; a missing
            // setting reads as off.
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF
        }

        private fun hasPermission(context: Context, permission: String): Boolean {
            return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun checkLocationSettings(activity: Activity) {
        checkLocationSettings(activity, null)
    }


}
