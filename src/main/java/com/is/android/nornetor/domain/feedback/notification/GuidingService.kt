/*
 * Runs a foreground service that keeps a guiding notification up and feeds device locations to the
 * navigation manager while a navigation is in progress. The companion helpers send START or STOP
 * intents, and onStartCommand acts on the intent's action. START checks permissions and current
 * progress, posts the notification, pushes the last known location once, then requests periodic
 * updates delivered to locationCallback. The stop paths leave foreground and remove those updates,
 * and onDestroy clears the navigation manager and cancels the direction notification.
 */
package com.`is`.android.nornetor.domain.feedback.notification

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.LocationServices
import com.calberio.location.model.Location
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest
import com.calberio.location.model.LocationResult
import com.calberio.log.Timber
import com.`is`.android.nornetor.domain.NavigationDeepLink
import com.`is`.android.nornetor.domain.NavigationManagerWrapper
import com.`is`.android.R
import com.`is`.android.sharedextensions.isServiceRunning
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.StringQualifier

internal class GuidingService : Service() {

    private val navigationManager: NavigationManagerWrapper by inject()
    private val mainActivityClass: Class<out Activity> by inject(StringQualifier("mainActivityClass"))
    private val channelId: String by inject(StringQualifier("guidingNotificationChannelId"))
    private val mFusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(applicationContext)
    }

    object Command {
        const val START = "COMMAND_START"
        const val STOP = "COMMAND_STOP"
        const val STOP_NAVIGATION = "COMMAND_STOP_NAVIGATION"
    }

    /**
     * Returns START_STICKY whatever the action. If the system recreates the service with a null
     * intent, or the action is unknown, no branch runs.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_STICKY.also {
        when (intent?.action) {
            Command.START -> startForeground(intent)
            Command.STOP -> stopService()
            Command.STOP_NAVIGATION -> stopNavigation()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        navigationManager.clear()
        GuidingNotificationHelper.cancelDirection(applicationContext)
        super.onDestroy()
    }

    private fun startForeground(intent: Intent?) {
        // Both location permissions are required. If either is missing, the service stops before
        // any location request.
        if (hasNotPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) ||
            hasNotPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) return stopWithoutGuiding()

        // Rebuilds the deep link from the two places startServiceInForeground put it: the intent
        // data holds the uri and the extra sits under deepLinkJourneyArgs.
        val deepLinkJourney = intent?.let {
            NavigationDeepLink(
                uri = it.data,
                extra = it.getParcelableExtra("deepLinkJourneyArgs")
            )
        }

        // Nothing is tracked while no navigation is in progress
        val state = navigationManager.getCurrentNavigationProgress() ?: return stopWithoutGuiding()
        val builder = GuidingNotificationHelper.NavigationInstructionBuilder(
            applicationContext,
            state,
            channelId,
            deepLinkJourney ?: NavigationDeepLink()
        ).build(applicationContext, mainActivityClass, true)

        // Id of the guiding foreground notification
        startForeground(2401, builder?.build())

        // Seeds the manager with the last known location, if there is one, before the first
        // periodic update arrives.
        mFusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                navigationManager.updateLocation(location)
            }
        }
        // Both intervals are 10000 ms, so updates come about every 10 seconds and are never
        // delivered faster.
        val locationRequest = LocationRequest.create()
            .setInterval_2(UPDATE_INTERVAL_IN_MILLISECONDS)
            .setFastestInterval_2(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
            .setPriority_2(100)

        // onStartCommand runs on the main thread, so Looper.myLooper() is the main looper and the
        // callback runs there. removeLocationUpdates in stopService must receive this same
        // locationCallback instance.
        mFusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper()
        )
    }

    /**
     * A service launched through startForegroundService must call startForeground, so a bare
     * notification with only the small icon is posted, then removed by stopForeground(true) before
     * the service stops.
     */
    private fun stopWithoutGuiding() {
        startForeground(
            2401,
            NotificationCompat.Builder(applicationContext, channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .build()
        )
        stopForeground(true)
        stopSelf()
    }

    private fun hasNotPermission(context: Context, permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
    }

    private fun stopNavigation() {
        navigationManager.stop()
        stopService()
    }

    private fun stopService() {
        stopForeground(true)
        mFusedLocationClient.removeLocationUpdates(locationCallback)
        stopSelf()
    }

    /**
     * Only the newest location of each batch is forwarded, and a batch whose last location is null
     * is skipped.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.getLastLocation()?.let(navigationManager::updateLocation)
        }
    }

    companion object {
        const val UPDATE_INTERVAL_IN_MILLISECONDS = 10000L
        const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS

        /**
         * Start failures are caught and logged with Timber instead of thrown to the caller.
         */
        fun startServiceInForeground(context: Context, deepLink: NavigationDeepLink) = try {
            val serviceIntent = Intent(context, GuidingService::class.java)
                .apply {
                    action = Command.START
                    data = deepLink.uri
                    putExtra("deepLinkJourneyArgs", deepLink.extra)
                }
            ContextCompat.startForegroundService(context, serviceIntent)
        } catch (e: Exception) {
            Timber.w(e)
        }

        fun stopService(context: Context) {
            // STOP is sent only when the service is already running, so calling this otherwise
            // does nothing.
            if (context.isServiceRunning(GuidingService::class.java)) {
                try {
                    ContextCompat.startForegroundService(
                        context,
                        Intent(context, GuidingService::class.java)
                            .apply {
                                action = Command.STOP
                            }
                    )
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }
}
