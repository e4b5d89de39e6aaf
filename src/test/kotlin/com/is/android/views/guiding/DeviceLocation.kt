/*
 * Replaces the device's location services with one in-memory object. Both Koin and the static
 * cache in LocationServices hand it out, location listeners register on it, and moveTo pushes a
 * fix to all of them. Geofences the app adds are recorded by request id so tests can compare them
 * with the journey's stops. Setting geofencingFailure makes registration fail instead. State lives
 * in the object across tests; install resets it.
 */
package com.`is`.android.views.guiding

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import com.calberio.commonservices.Task
import com.calberio.commonservices.google.GoogleTask
import com.calberio.location.BaseLocationServices
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.LocationServices
import com.calberio.location.geofence.GeofencingClient
import com.calberio.location.geofence.model.GeofencingRequest
import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.Location
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest
import com.calberio.location.model.LocationResult
import com.calberio.location.settings.SettingsClient
import com.calberio.location.settings.model.LocationSettingsRequest
import com.google.android.gms.tasks.Tasks
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The device's location services as Play services would give them on a phone: settings that allow
 * location, the positions the test moves the device to, and the geofences the app registers.
 */
internal object DeviceLocation : BaseLocationServices {
    /** Request ids of the geofences registered and not removed. */
    val geofenceIds = mutableListOf<String>()
    /** What registering geofences fails with, when set. */
    var geofencingFailure: Exception? = null

    /**
     * Listeners added through requestLocationUpdates and not yet removed; as a set, a callback
     * registered twice still hears each fix once.
     */
    private val callbacks = mutableSetOf<LocationCallback>()
    /**
     * Last position moved to, returned by lastLocation and getCurrentLocation; null before any
     * move.
     */
    private var last: Location? = null

    fun reset() {
        geofenceIds.clear()
        geofencingFailure = null
        callbacks.clear()
        last = null
    }

    /** These services, reset, are the ones the app gets (from Koin, and from LocationServices). */
    fun install() {
        reset()
        // override = true lets this module replace a BaseLocationServices that Koin already
        // defines.
        loadKoinModules(module(override = true) { single<BaseLocationServices> { DeviceLocation } })
        // LocationServices keeps the services it first resolved, maybe in an earlier test
        // (a static final field, which reflection may not set on Java 17: written through Unsafe)
        val field = LocationServices::class.java.getDeclaredField("locationServices\$delegate")
        // The Unsafe instance is read from its private static theUnsafe field.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // The delegate field is given a Lazy that already holds DeviceLocation, so
        // LocationServices hands out this object without resolving anything.
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), lazyOf<BaseLocationServices>(DeviceLocation))
    }

    /** The device is now at this position: every location listener hears of it. */
    fun moveTo(latitude: Double, longitude: Double) {
        // Both wall-clock time and elapsed realtime are set, so the fix carries the current moment
        // on either clock.
        val location = AndroidLocation.wrap(android.location.Location("gps").apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        last = location
        // Iterating a copy lets a callback remove itself, or add another, while it is being
        // notified without a ConcurrentModificationException.
        callbacks.toList().forEach { it.onLocationResult(LocationResult().apply { locations = listOf(location) }) }
    }

    /**
     * Tasks.forResult gives an already completed Play services task, wrapped with an identity
     * mapping into the library's Task type.
     */
    private fun <T> done(value: T): Task<T> = GoogleTask.wrap(Tasks.forResult(value)) { it }
    private fun nothing(): Task<Void> = GoogleTask.wrap(Tasks.forResult<Void>(null)) { it }

    override fun getSettingsClient(activity: Activity): SettingsClient = object : SettingsClient {
        // Every settings check completes successfully, with Unit as its result.
        override fun checkLocationSettings(request: LocationSettingsRequest): Task<*> = done(Unit)
    }

    override fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = object : FusedLocationProviderClient {
        override val lastLocation: Task<Location?> get() = done(last)
        override fun getCurrentLocation(): Task<Location?> = done(last)
        override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?) {
            callbacks += callback
        }
        override fun removeLocationUpdates(callback: LocationCallback) {
            callbacks -= callback
        }
    }

    override fun getGeofencingClient(context: Context): GeofencingClient = object : GeofencingClient {
        override fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent): Task<Void> {
            // With a failure set, the returned task fails with it and no id is recorded.
            geofencingFailure?.let { return GoogleTask.wrap(Tasks.forException<Void>(it)) { v -> v } }
            geofenceIds += request.geofences.map { it.requestId }
            return nothing()
        }
        // Removing by PendingIntent drops every recorded id. Removing by ids drops only those
        // listed and ignores ids that are unknown.
        override fun removeGeofences(pendingIntent: PendingIntent): Task<Void> = nothing().also { geofenceIds.clear() }
        override fun removeGeofences(requestIds: List<String>): Task<Void> = nothing().also { geofenceIds -= requestIds.toSet() }
    }
}
