package com.calberio.core.util.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.SystemClock

import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.asFlow

import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.LocationServices
import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.Location
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest
import com.calberio.location.settings.model.LocationSettingsRequest
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.sharedextensions.tryResume

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow

/**
 * A convenient [FusedLocationProviderClient] wraps with the last known location support.
 */
class FusedLocationClient(private val context: Context, private val appNetwork: AppNetworkManager) {

    private val network: AppNetwork
        get() = appNetwork.network

    private var lastKnownLocationInBounds: Location? = null
    internal var lastKnownLocation: Location? = null

    internal lateinit var client: FusedLocationProviderClient
    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private lateinit var location: LocationLiveData
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationSettingsRequest: LocationSettingsRequest
    private val locationRequestGPS: LocationRequest by lazy(FusedLocationClientLocationRequestGPSClosure2)
    private val locationRequestNETWORK: LocationRequest by lazy(FusedLocationClientLocationRequestNETWORKClosure2)
    internal val callback: LocationCallback by lazy {
        FusedLocationClientCallbackClosure2x1(this)
    }

    /**
     * Order matters: the settings request is built from locationRequest, so
     * configDefaultRequestLocationUpdate must run before buildLocationSettingsRequest.
     */
    init {
        buildGoogleApiClient()
        configDefaultRequestLocationUpdate()
        buildLocationSettingsRequest()
    }

    // **********
    // Public fun
    // **********

    // *** Get last position

    /**
     * Return the last known location.
     */
    val lastLocation: Location?
        @Suppress("unused")
        get() = lastKnownLocation

    /**
     * Return the last known position.
     */
    @Suppress("unused")
    val lastPosition: LatLng?
        get() = lastKnownLocation?.let { it.toLatLng() }

    /**
     * Return the last known position found inside the network bounds.
     *
     * @see [AppNetwork.bounds]
     */
    val lastPositionInBounds: LatLng?
        get() = lastKnownLocationInBounds?.let { it.toLatLng() }

    /**
     * Get the last known position or if not known the network position as default.
     * @see [.lastPosition]
     */
    @Suppress("unused")
    suspend fun getLastOrNetworkPosition(): LatLng {
        return getLastKnownPosition() ?: network.position
    }

    /**
     * Get the last known position in bounds or if not known the network position as default.
     * @see [.lastPositionInBounds]
     */
    @Suppress("unused")
    suspend fun getLastPositionInBoundsOrNetworkPosition(): LatLng {
        return getLastPositionInBoundsOrNull() ?: network.position
    }

    private suspend fun getLastPositionInBoundsOrNull(): LatLng? {
        val lastPosition = getLastKnownPosition()
        return if (lastPosition != null && network.bounds.contains(lastPosition)) {
            // Both caches are rebuilt from the LatLng alone, so any extra data the original fix
            // carried, such as its timestamp, is not kept. That affects the age that
            // requestPositionNoOlderThan computes from lastKnownLocation.
            lastKnownLocationInBounds = lastPosition.toLocation()
            lastKnownLocation = lastPosition.toLocation()
            lastPosition
        } else {
            null
        }
    }

    /**
     * Get the last known position.
     * @see [FusedLocationProviderClient#getLastLocation()]
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @SuppressLint("MissingPermission")
    suspend fun getLastKnownPosition(): LatLng? {
        // The continuation is stored in a holder that the cancel and failure listeners share, so
        // every listener resumes the same continuation.
        val result = AtomicReference<Continuation<LatLng?>?>()
        if (!checkLocationPermission(context)) {
            return null
        }
        return suspendCoroutine { continuation ->
            result.set(continuation)
            client
                .lastLocation
                .apply {
                    addOnSuccessListener {
                        Timber.d("got location : $it")
                        // Any success result, even null, replaces the cached location that
                        // lastLocation, lastPosition and requestPositionNoOlderThan read.
                        lastKnownLocation = it
                        val resultContinuation = result.get()
                            ?: throw UninitializedPropertyAccessException("result")
                        // tryResume is used because more than one listener may fire for the same
                        // task; the continuation must be resumed only once. A null location from
                        // the client resumes with null and also clears the cached location.
                        resultContinuation.tryResume(it?.let { e -> e.toLatLng() })
                    }
                    addOnCanceledListener(FusedLocationClientGetLastKnownPositionClosure2x1x2(result))
                    addOnFailureListener(FusedLocationClientGetLastKnownPositionClosure2x1x3(result))
                }
        }
    }

    /**
     * Get an older last known position, but quicker, from the GPS provider, falling back on the last known location.
     * @see [LocationManager.getLastKnownLocation]
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @SuppressLint("MissingPermission")
    fun getFastLastPositionNoBounds(): LatLng? {
        if (!checkLocationPermission(context)) {
            return null
        }
        // Reads the platform's cached GPS fix directly, which is fast but may be old. Without a
        // GPS fix it falls back to the last location this client saw, and the chosen value is
        // cached again.
        val lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val location = lastKnownLocation?.let { AndroidLocation.wrap(it) } ?: this.lastKnownLocation

        this.lastKnownLocation = location

        return location?.let { it.toLatLng() }
    }

    /**
     * Get the fast last position or if not known the network position as default.
     */
    @Suppress("unused")
    fun getFastLastOrNetworkPosition(): LatLng {
        return getFastLastPosition() ?: network.position
    }

    /**
     * Get an older last known position, but quicker, only if it is inside the network bounds.
     * @see [LocationManager.getLastKnownLocation]
     */
    @Suppress("unused")
    fun getFastLastPositionInBounds(): LatLng? {
        val position = getFastLastPosition()

        // A null position passes through as null. Only a known position that lies outside the
        // bounds is rejected.
        return if (position != null && !network.bounds.contains(LatLng(position.latitude, position.longitude))) {
            null
        } else {
            position
        }
    }

    // Access with or no bounds

    private fun getFastLastPosition(): LatLng? {
        return getFastLastPositionNoBounds()
    }

    // *** Request location

    /**
     * Restart the location updates, with the GPS request if the GPS provider is enabled,
     * otherwise with the network request if the network provider is enabled.
     *
     * @see [FusedLocationProviderClient#requestLocationUpdates]
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        // Removing the callback first keeps it from being registered twice when this is called
        // again, for example after a provider change. If neither provider is enabled, updates stay
        // stopped.
        client.removeLocationUpdates(callback)
        // GPS takes precedence over the network provider whenever both are enabled.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            client.requestLocationUpdates(
                locationRequestGPS,
                callback,
                null
            )
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            client.requestLocationUpdates(
                locationRequestNETWORK,
                callback,
                null
            )
        }
    }

    /**
     * Request an acceptable location, get the last known position if it is not older
     * than [maxTime] milliseconds or request an exact location.
     * @return a location or null.
     */
    @SuppressLint("MissingPermission")
    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun requestPositionNoOlderThan(maxTime: Long, timeOut: Long): Location? {

        // Reads only the cached location and never asks the client, so this branch returns at once
        // without a permission check; the permission check happens inside requestExactLocation.
        lastKnownLocation?.let { lastPosition ->
            // Age of the position in milliseconds
            val elapsedTime = getElapsedTime(lastPosition.elapsedRealtimeNanos)

            // Strict comparison: a fix exactly maxTime milliseconds old is refreshed. A maxTime of
            // zero or less always forces a new request.
            if (elapsedTime < maxTime) {
                return lastKnownLocation
            }
        }
        return requestExactLocation(timeOut)
    }

    private fun getElapsedTime(elapsedTimeNanos: Long): Long {
        // Clock difference in nanoseconds divided by 1,000,000 gives milliseconds: a fix taken
        // 2,500,000,000 ns ago yields 2500. Both sides must come from the elapsed-realtime clock,
        // which keeps counting through deep sleep, so this age is unaffected by wall-clock
        // changes.
        val elapsedTime = SystemClock.elapsedRealtimeNanos() - elapsedTimeNanos
        return elapsedTime / 1000000
    }

    @Suppress("unused")
    suspend fun requestExactLocationInBounds(timeOut: Long = 15000): Location? {
        val location = requestExactLocation(timeOut)
        // As above, a null result stays null, and only a fix outside the network bounds becomes
        // null.
        return if (location != null && !network.bounds.contains(LatLng(location.latitude, location.longitude))) {
            null
        } else {
            location
        }
    }

    /**
     * Request the current location, or null on failure or if the timeout is reached.
     * @see [FusedLocationProviderClient.getCurrentLocation]
     */
    @SuppressLint("MissingPermission")
    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun requestExactLocation(timeOut: Long = 15000): Location? {
        if (!checkLocationPermission(context)) {
            return null
        }
        // withTimeout throws when the time runs out, and runCatching turns that and any listener
        // failure into null. The wait is cancellable, so the timeout ends it, but the pending task may
        // still complete later; its result then lands in a continuation that has already finished.
        return runCatching {
            withTimeout(timeOut) {
                suspendCancellableCoroutine<Location?> { continuation ->
                    client.getCurrentLocation()
                        .apply {
                            addOnSuccessListener(
                                FusedLocationClientRequestExactLocationClosure2x1x1x1x1(this@FusedLocationClient, continuation)
                            )
                            addOnCanceledListener(FusedLocationClientRequestExactLocationClosure2x1x1x1x2(continuation))
                            addOnFailureListener(FusedLocationClientRequestExactLocationClosure2x1x1x1x3(continuation))
                        }
                }
            }
        }.getOrNull()
    }

    // ********
    // Location
    // ********

    @JvmOverloads
    @Suppress("MemberVisibilityCanBePrivate")
    fun checkLocationSettings(activity: Activity, successCallback: (() -> Unit)? = null, failureCallback: ((PendingIntent) -> Unit)? = null) {
        val client = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(locationSettingsRequest)

        // Listeners are tied to the activity, so they are removed when it stops and never call
        // back into a destroyed screen.
        task.addOnSuccessListener(activity, FusedLocationClientCheckLocationSettingsClosure1x1(successCallback))
        task.addOnFailureListener(activity, FusedLocationClientCheckLocationSettingsClosure1x2(failureCallback))
    }

    // ***********
    // Permissions
    // ***********

    fun checkLocationPermission(strict: Boolean = false): Boolean {
        return checkLocationPermission(context, strict)
    }

    // *** Location update

    /**
     * Return a LiveData on location update
     */
    fun getLocationLiveData(withLastLocation: Boolean): LocationLiveData {
        // A new LiveData is built on each call. Nothing here shares it with the lateinit location
        // field.
        return LocationLiveData(context, withLastLocation)
    }

    @Suppress("unused")
    fun getLocationFlow(withLastLocation: Boolean): Flow<Location> {
        return getLocationLiveData(withLastLocation).asFlow()
    }

    // *****************
    // Private functions
    // *****************

    @Synchronized
    private fun buildGoogleApiClient() {
        client = LocationServices.getFusedLocationProviderClient(context)
    }

    private fun configDefaultRequestLocationUpdate() {
        // Priority 100 is the high-accuracy level, as the inline comment notes. The interval is
        // 60,000 ms and the fastest interval 10,000 ms.
        locationRequest = LocationRequest.create()
            // high accuracy
            .setPriority_2(100)
            .setInterval_2(LOCATION_FREQUENCY_ONE_MIN.toLong())
            .setFastestInterval_2(FAST_LOCATION_FREQUENCY_TEN_SEC.toLong())
    }

    /**
     * Build the [.locationSettingsRequest] object.
     */
    private fun buildLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        // The settings dialog is always shown to the user whenever the check finds that settings
        // need changing.
        builder.setAlwaysShow(true)
        locationSettingsRequest = builder.build()
    }

    companion object {

        // 30 seconds, in nanoseconds
        private const val LAST_ACCEPTABLE_POSITION_TIME = 30_000_000_000L

        private const val FAST_LOCATION_FREQUENCY_TEN_SEC = 10 * 1000
        private const val LOCATION_FREQUENCY_ONE_MIN = 60 * 1000

        /**
         * [AppCompatActivity.onActivityResult] requestCode constant for location.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        const val REQUEST_CHECK_SETTINGS = 17

        @JvmStatic
        @Suppress("unused")
        fun checkLocationEnabled(context: Context): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return LocationManagerCompat.isLocationEnabled(locationManager)
        }

        @JvmStatic
        @JvmOverloads
        fun checkLocationPermission(context: Context?, strict: Boolean = false): Boolean {
            if (context == null) {
                return false
            }
            // Strict mode requires fine location. Otherwise either fine or coarse location is
            // enough. A null context always means no permission.
            if (strict) {
                return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            } else if (hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                return true
            }
            return false
        }

        private fun hasPermission(context: Context, premission: String) =
            ActivityCompat.checkSelfPermission(context, premission) == PackageManager.PERMISSION_GRANTED
    }
}
