/*
 * A foreground service that lives for the length of a guidance. GuidingManager starts it with
 * ACTION_START and stops it; while it lives, it turns the fused location updates into
 * currentPosition. The guiding screen binds to it to read that position. Binding and unbinding
 * tell the manager whether the screen is shown, which decides where step-ending notices go.
 */
package com.`is`.android.views.guiding.geofencing

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.location.model.Location
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import org.koin.android.ext.android.inject

/**
 * Runs while a guidance is in progress: it keeps the guidance notification in the foreground, and
 * follows the user's position for the guiding screen, which binds to it while it is shown.
 */
class GuidingService : Service() {

    inner class LocalBinder : Binder() {
        /**
         * Lets a client in the same process reach this service and observe currentPosition.
         */
        val service: GuidingService get() = this@GuidingService
    }

    private val guidingManager: GuidingManager by inject()
    private val fusedLocationClient: FusedLocationClient by inject()

    private val binder = LocalBinder()
    private var locationLiveData: LiveData<Location>? = null

    /**
     * The user's last position, while the service runs.
     */
    val currentPosition: LiveData<LatLng> = MutableLiveData()

    private val locationObserver = Observer<Location?> { location ->
        location?.let { (currentPosition as MutableLiveData).value = LatLng(it.latitude, it.longitude) }
    }

    override fun onCreate() {
        super.onCreate()
        // Observed forever because a service has no lifecycle owner; onDestroy removes the
        // observer.
        locationLiveData = fusedLocationClient.getLocationLiveData(true).also { it.observeForever(locationObserver) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only the start action promotes the service to the foreground, with the notification the
        // manager builds.
        if (intent?.action == ACTION_START) {
            startForeground(GuidingNotifHelper.FOREGROUND_NOTIF_ID, guidingManager.getForegroundNotification())
        }
        // The system does not recreate the service after killing it; the manager starts it again
        // with the next guidance.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder {
        guidingManager.isGuidingScreenShown = true
        return binder
    }

    override fun onRebind(intent: Intent?) {
        guidingManager.isGuidingScreenShown = true
    }

    override fun onUnbind(intent: Intent?): Boolean {
        guidingManager.isGuidingScreenShown = false
        // Returning true makes the system call onRebind instead of onBind when the screen binds
        // again, so the flag is set on either path.
        return true
    }

    override fun onDestroy() {
        locationLiveData?.removeObserver(locationObserver)
        super.onDestroy()
    }

    companion object {
        const val ACTION_START = "com.is.android.views.guiding.START"

        /**
         * The system can refuse to start a foreground service; the failure is logged, and the
         * guidance goes on without the service.
         */
        fun start(context: Context) = try {
            ContextCompat.startForegroundService(context, Intent(context, GuidingService::class.java).setAction(ACTION_START))
        } catch (e: Exception) {
            Timber.w(e)
        }

        /**
         * Ends the started service; a guiding screen still bound keeps it until it unbinds.
         */
        fun stop(context: Context) {
            context.stopService(Intent(context, GuidingService::class.java))
        }
    }
}
