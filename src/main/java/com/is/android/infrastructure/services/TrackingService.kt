/*
 * Runs a foreground service that follows the device's position while a ride is being navigated. It
 * posts each location fix through the companion's updateRide, then broadcasts the fix and the
 * latest returned user journey within the app's own package. A start intent with extras stores the
 * journey id and rideshare type, registers a receiver for other users' positions, requests
 * location updates and shows an ongoing notification. Fixes flow from the location callbacks into
 * updateRideWithLastLocation, which picks the START or POSITION action and does the post and
 * broadcast on a new thread. An ACTION_STOP intent, a removed task or destruction ends the ride
 * with an END post and a STOP_GUIDANCE broadcast.
 */
package com.`is`.android.infrastructure.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import androidx.annotation.StringDef
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.fasterxml.jackson.core.JsonProcessingException
import com.calberio.commonservices.ApiAvailability
import com.calberio.commonservices.ConnectionCallbacks
import com.calberio.commonservices.ConnectionResult
import com.calberio.commonservices.OnConnectionFailedListener
import com.calberio.instantbase.model.mapper.JsonMapper
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.LocationServices
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest
import com.calberio.location.model.LocationResult
import com.calberio.location.model.toAndroidLocation
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.infrastructure.fcm.FcmMessageType
import com.`is`.android.views.userjourneys.navigation.MapNavigationActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.koin.android.ext.android.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrackingService : Service(), ConnectionCallbacks, OnConnectionFailedListener {


    private val apiAvailability: ApiAvailability by inject()

    /**
     * Action for the next ride post: set to START on each start command, then switched to POSITION
     * under the service lock once the first fix has taken it.
     */
    private var journeyStatus = START

    /**
     * Non-null only between a start command that registers it and onDestroy, which unregisters and
     * clears it.
     */
    private var userLocationReceiver: NotificationUserLocation? = null

    private lateinit var mNotificationManager: NotificationManagerCompat

    private var userJourneyId: String? = null
    private var ridesharingType: String? = null

    /**
     * Most recent own fix; endRide sends an END post only when this is set, so a ride that never
     * got a fix sends no END post.
     */
    private var lastKnownLocation: Location? = null

    /**
     * True from a start command with extras until ACTION_STOP or onDestroy; bound clients read it
     * through LocalBinder.
     */
    var isNavigating: Boolean = false
        private set

    private val binder = LocalBinder()

    /**
     * Hands in-process clients the service instance itself, so they can read isNavigating
     * directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): TrackingService = this@TrackingService
    }


    override fun onCreate() {
        super.onCreate()

        mNotificationManager = NotificationManagerCompat.from(this)


    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }


    /**
     * A sticky restart passes a null intent, which falls through to START_NOT_STICKY without
     * restarting tracking; an intent without extras does the same.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (intent != null) {
            if (intent.action != null && intent.action == ACTION_STOP) {
                isNavigating = false
                endRide()
                stopForeground(true)
                stopSelf()
                return Service.START_NOT_STICKY
            }

            val extras = intent.extras
            if (extras != null) {
                isNavigating = true
                Timber.i("TrackingService Started.")
                userJourneyId = extras.getString(INTENT_ID_JOURNEY)
                ridesharingType = extras.getString(INTENT_RIDESHARING_TYPE)

                // A fresh list on each start drops the positions of other users kept from a
                // previous ride.
                notifyUsers = ArrayList()
                // Resetting to START makes the first fix of this ride post as START again.
                journeyStatus = START

                createLocationProvider()

                userLocationReceiver = NotificationUserLocation()
                val trackingFilter =
                    IntentFilter(FcmMessageType.UPDATEPOSITION.type)
                // RECEIVER_NOT_EXPORTED limits deliveries to broadcasts sent from inside this app.
                ContextCompat.registerReceiver(
                    this,
                    userLocationReceiver,
                    trackingFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )

                // The notification's stop action sends ACTION_STOP back into onStartCommand, which
                // ends the ride and stops the service.
                startForeground(NOTIFICATION_ID, createNotification())

                return Service.START_STICKY

            }
        }
        return Service.START_NOT_STICKY
    }

    /**
     * LOCATION SERVICE HANDLING
     */

    private fun createLocationProvider() {
        // Updates are requested only when the check returns SUCCESS; any other result leaves the
        // service running with no fixes and nothing logged.
        when (apiAvailability.areServicesAvailable(this)) {
            ConnectionResult.SUCCESS -> {
                mLocationRequest = LocationRequest()
                    .setPriority_2(100)
                    .setInterval_2(LOCATION_FREQUENCY_TWO_MIN)
                    .setSmallestDisplacement_2(SMALLEST_METERS)
                    .setFastestInterval_2(FAST_LOCATION_FREQUENCY_FIVE_SEC)
                requestLocationUpdates()
            }
            else -> {
            }
        }
    }//createLocationProvider

    /**
     * Built lazily on first use, against the application context rather than the service.
     */
    private val mFusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(
            applicationContext
        )
    }
    private var mLocationRequest: LocationRequest? = null

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        Timber.i("FUSED LOCATION - requestLocationUpdates")
        try {

            // The cached last location, if any, is posted at once, so a known position does not
            // wait for the first periodic update.
            mFusedLocationClient.lastLocation.addOnSuccessListener { location ->
                location?.let {
                    updateRideWithLastLocation(it.toAndroidLocation())
                }
            }

            // Interval and fastest interval are both AUTOMATIC_LOCATION_UPDATE_PERIOD, so fixes
            // arrive about every 30 s.
            val mLocationRequest = LocationRequest.create()
                .setInterval_2(AUTOMATIC_LOCATION_UPDATE_PERIOD)
                .setFastestInterval_2(AUTOMATIC_LOCATION_UPDATE_PERIOD)
                .setPriority_2(100)

            // Looper.myLooper() delivers callbacks on the calling thread's looper, which is the
            // main looper when called from onStartCommand.
            mFusedLocationClient.requestLocationUpdates(
                mLocationRequest,
                locationCallback,
                Looper.myLooper()
            )


        } catch (e: SecurityException) {
            // Without location permission the request throws; the exception is logged so the
            // service keeps running without fixes.
            Timber.d(e)
        } catch (e: Exception) {
            Timber.d(e)
        }

    }

    /**
     * Only the last location of each batch is posted.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.getLastLocation()?.let {
                updateRideWithLastLocation(it.toAndroidLocation())
            }
        }
    }

    /**
     * END LOCATION SERVICE HANDLING
     */

    private fun openMapNavigation(): Intent {
        val resultTrackIntent = Intent(this, MapNavigationActivity::class.java)
        resultTrackIntent.putExtra(INTENT_ID_JOURNEY, userJourneyId)
        resultTrackIntent.putExtra(INTENT_RIDESHARING_TYPE, ridesharingType)
        return resultTrackIntent
    }


    override fun onDestroy() {
        isNavigating = false
        mNotificationManager.cancel(NOTIFICATION_ID)
        if (userLocationReceiver != null) {
            unregisterReceiver(userLocationReceiver)
            userLocationReceiver = null
        }
        // Updates are removed before endRide, so the callback starts no new POSITION posts after
        // the END post.
        stopLocationUpdates()
        endRide()
        Timber.i("TrackingService Stopped.")
        super.onDestroy()
    }

    private fun stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Re-requests updates on connect and drops them on suspension, so fixes stop while the
     * connection is suspended.
     */
    override fun onConnected(bundle: Bundle?) {
        requestLocationUpdates()
    }//onConnected

    override fun onConnectionSuspended(cause: Int) {
        stopLocationUpdates()
    }//onConnectionSuspended


    /**
     * A null location is ignored. Otherwise the fix is stored for endRide, and the network call
     * and broadcast run on a new thread off the caller's looper.
     */
    private fun updateRideWithLastLocation(location: Location?) {
        if (location != null) {
            lastKnownLocation = location
            // Only the first fix after the service starts is posted with START. Every later
            // post uses POSITION.
            val status = synchronized(this) { journeyStatus.also { journeyStatus = POSITION } }
            // Each fix gets its own thread, so posts and broadcasts from fixes that arrive close
            // together can run out of order.
            Thread(Runnable {

                updateRide(location, status, userJourneyId)

                //Notifier la map que la position a été update
                val intent = Intent()
                intent.action = USER_LOCATION
                intent.setPackage(packageName)
                intent.putExtra(INTENT_LOCATION, location)
                // userJourney holds the body of the most recent completed response, so this
                // broadcast may carry the journey returned for an earlier fix. A serialization
                // failure drops only the INTENT_UJ extra.
                if (userJourney != null) {

                    try {
                        intent.putExtra(
                            INTENT_UJ,
                            JsonMapper.mapper().writeValueAsString(userJourney)
                        )
                    } catch (JPE: JsonProcessingException) {
                        Timber.w(JPE, "Failed to serialize user journey")
                    }

                }
                // setPackage restricts delivery to receivers inside this app.
                sendBroadcast(intent)

            }).start()
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Timber.i("FUSED LOCATION - onConnectionFailed ")
    }//onConnectionFailed

    override fun onTaskRemoved(rootIntent: Intent) {
        // Stopping the service lets the system call onDestroy once, which runs the teardown.
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }


    /**
     * Sends the END post with the last fix on a background thread, then sends the STOP_GUIDANCE
     * broadcast even when no fix was ever received.
     */
    private fun endRide() {
        if (lastKnownLocation != null) {
            val endRide = Thread(Runnable {

                // lastKnownLocation is read when the thread runs, not when it is created.
                updateRide(lastKnownLocation, END, userJourneyId)
            })
            endRide.start()
        }
        sendIntentToEndNav()
    }

    private fun sendIntentToEndNav() {
        //Notifier la map que la course est terminée
        val intent = Intent()
        intent.action = STOP_GUIDANCE
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    /**
     * Set up notification to inform user that the ride is started and its progress is in the shared via location service
     */
    private fun createNotification(): Notification {
        val icon =
            if (ridesharingType == "PASSENGER") R.drawable.notification_icon else R.drawable.notification_icon

        val actionIntent = Intent(this, TrackingService::class.java)
            .setAction(ACTION_STOP)

        // Request code 0 with only FLAG_IMMUTABLE means a later identical intent reuses this PendingIntent.
        val stopPendingIntent =
            PendingIntent.getService(this, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE)
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent, so the
        // content intent carries this ride's journey id and type.
        return NotificationCompat.Builder(
            this,
            "CAR_POOLING"
        )
            .setContentTitle(getString(R.string.tracking_ongoing_guidance))
            .addAction(
                R.drawable.ic_close_black_24dp,
                getString(R.string.tracking_quit_guidance),
                stopPendingIntent
            )
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(icon)
            .setContentIntent(
                PendingIntent.getActivity(
                    this, 0,
                    openMapNavigation(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .build()
    }


    /**
     * Latest position of each other user, keyed by their journey id. It stays null until the first
     * start command, and while it is null, adds and updates do nothing.
     */
    private var notifyUsers: MutableList<NotifyLocation>? = null

    /**
     * Linear search: with entries for "a" and "b", "b" gives true and "c" gives false; a null list
     * gives false.
     */
    private fun existsNotifyLocation(otherUserJourneyId: String): Boolean {

        notifyUsers?.let {
            return it.firstOrNull {
                it.userJourneyId == otherUserJourneyId
            } != null
        }
        return false
    }

    /**
     * Replaces the location on every entry with a matching id; the receiver adds an id only when
     * it is absent, so there is normally one such entry.
     */
    private fun updateNotifyLocation(otherUserJourneyId: String, lastOtherUserLocation: Location?) {

        notifyUsers?.let {
            it.forEach { notifyLocation ->
                if (notifyLocation.userJourneyId == otherUserJourneyId) {
                    notifyLocation.location = lastOtherUserLocation
                }
            }
        }
    }


    /**
     * Acts only on intents whose action equals UPDATE_POSITION, whatever action the registered
     * filter let through.
     */
    private inner class NotificationUserLocation : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (UPDATE_POSITION == intent.action) {
                try {
                    intent.extras?.run {
                        val userjourneyId = getString("userjourneyid", "")
                        val otherUserLocation = Location("otherUserLocation")
                        otherUserLocation.latitude = getString("userlat", "0.0").toDouble()
                        otherUserLocation.longitude = getString("userlon", "0.0").toDouble()
                        if (!existsNotifyLocation(userjourneyId)) {
                            notifyUsers?.add(
                                NotifyLocation(
                                    otherUserLocation,
                                    userjourneyId
                                )
                            )
                        } else {
                            updateNotifyLocation(userjourneyId, otherUserLocation)
                        }
                    }

                } catch (e: Exception) {
                    Timber.w(e, "Could not read other user position : %s", e.message)
                }

            }
        }
    }

    /**
     * Location is mutable so updateNotifyLocation can replace it in place.
     */
    inner class NotifyLocation(var location: Location?, val userJourneyId: String)

    /**
     * Source-retained StringDef that lets lint check that updateRide receives START, POSITION or
     * END.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(START, POSITION, END)
    annotation class UpdateRideAction


    companion object {

        const val NOTIFICATION_ID = 999

        /**
         * 30000 ms, so a fix is requested about every 30 s.
         */
        const val AUTOMATIC_LOCATION_UPDATE_PERIOD = 30000L

        // UPDATERIDE POSTS
        const val START = "0"
        const val POSITION = "1"
        const val END = "2"

        const val ACTION_STOP = "stop"

        const val INTENT_LOCATION = "location"
        const val INTENT_UJ = "userjourney"
        const val INTENT_ID_JOURNEY = "journeyid"
        const val INTENT_RIDESHARING_TYPE = "ridesharingtype"

        // navigation status notification intent handler
        const val PASSENGERSTARTED = "PASSENGERSTARTED"
        const val DRIVERSTARTED = "DRIVERSTARTED"
        const val PICKEDUP = "PICKEDUP"
        const val UPDATE_POSITION = "UPDATEPOSITION"


        const val STOP_GUIDANCE = "stop_guidance"
        const val USER_LOCATION = "USER_LOCATION"

        const val LOCATION_FREQUENCY_TWO_MIN = 30 * 1000L
        const val SMALLEST_METERS = 10f
        const val FAST_LOCATION_FREQUENCY_FIVE_SEC = 5 * 1000L

        /**
         * Shared by all instances. It is written by each response callback and read by the fix
         * threads when they build broadcasts.
         */
        internal var userJourney: UserJourney? = null

        /**
         * With lat 48.85 and lon 2.35 the position string is "48.85,2.35". The date is the fix
         * time in the device's default time zone. A null location still computes a date but sends
         * no request.
         */
        fun updateRide(
            location: Location?,
            @UpdateRideAction action: String,
            journeyId: String?
        ) {
            // A new formatter on each call, because SimpleDateFormat is not thread-safe and this
            // runs on several threads at once.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            val date = if (location != null) {
                val calendar = Date()
                // location.time is in epoch milliseconds.
                calendar.time = location.time
                dateFormat.format(calendar)
            } else {
                dateFormat.format(Date())
            }


            // Catches only errors raised while building or enqueuing the call; network failures
            // arrive in onFailure.
            try {
                location?.apply {
                    Contents.get().getInstantService().updateRide(
                        action,
                        journeyId,
                        latitude.toString() + "," + longitude,
                        accuracy.toDouble(),
                        speed.toDouble(),
                        bearing.toDouble(),
                        date
                    ).enqueue(object : Callback<UserJourney> {


                        override fun onResponse(
                            call: Call<UserJourney>,
                            response: Response<UserJourney>
                        ) {
                            // body() is null for a non-2xx response, so an error response clears
                            // userJourney.
                            userJourney = response.body()
                        }

                        override fun onFailure(call: Call<UserJourney>, t: Throwable) {
                            Timber.w(t)
                        }


                    })
                }

            } catch (e: Exception) {
                Timber.d(e, "UpdateRide FAILED ! Status : %s", action)
            }

        }//updateRide
    }

}
