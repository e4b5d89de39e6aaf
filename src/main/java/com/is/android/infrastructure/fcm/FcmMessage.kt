/*
 * Turns an FCM data map into an Intent that carries chosen string extras, then posts an Android
 * notification built from it. The secondary constructor first calls buildIntent to copy the map
 * into the intent, then sets fields by message type: the title and text resources, the
 * notification flags, whether to show anything at all, and which activity a tap opens. For some
 * types it also calls addMessage to copy extra values. showNotification reads the alias and image
 * URL back from the intent extras, and sendNotification wraps the intent in a PendingIntent built
 * through a task stack. A companion counter shared by every instance gives each notification its
 * own id and request code.
 */
package com.`is`.android.infrastructure.fcm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.tools.ImageTools
import com.`is`.android.tools.Tools
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.userjourneys.navigation.MapNavigationActivity
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class FcmMessage() {
    /**
     * Set by buildIntent. When the map has no type, this stays a blank Intent with no action, and
     * later addMessage calls still write into it.
     */
    internal var intent: Intent? = null
    /**
     * Only the secondary constructor assigns this, so reading it on an instance made with the
     * empty primary constructor throws UninitializedPropertyAccessException.
     */
    lateinit var messageType: FcmMessageType
    /**
     * buildIntent copies these keys from the map into the intent. intentIsNotEmpty uses the same
     * keys to decide whether sendNotification forwards any extras.
     */
    private val fcmFields = mutableListOf(
        TYPE,
        USER_JOURNEY_ID,
        USER_JOURNEY_ID_FROM,
        ID_JOURNEY,
        RS_TYPE,
        USER_ALIAS,
        USERID,
        USER_IMAGEURL,
        USER_NEWLAT,
        USER_NEWLON,
        USER_NEWBEARING
    )
    /**
     * A value of -1 means no resource, and setTitleNotification then skips setting the title or
     * the text.
     */
    private var notificationTitleId = -1
    private var notificationTextId = -1
    /**
     * When this is false, showNotification(context) does nothing, so the message only carries
     * data.
     */
    private var showNotification = true
    private var activityToOpenFromNotification: Class<*>? = null
    /**
     * ORed into Notification.flags in sendNotification, after the builder has built the
     * notification.
     */
    private var flags = 0

    constructor(fcmMessageType: FcmMessageType, message: Map<*, *>, isNavigating: Boolean = false) : this() {
        messageType = fcmMessageType
        buildIntent(message)
        // This is the default tap target. NEWREQUESTS and OUTCAR replace it with MainCalbeRio
        // below.
        activityToOpenFromNotification = if (isNavigating) MapNavigationActivity::class.java else WaitingRoomActivity::class.java
        when (messageType) {
            FcmMessageType.NEWREQUEST -> {
                notificationTitleId = R.string.newrequest
                flags = Notification.FLAG_AUTO_CANCEL
                addMessage(USER_JOURNEY_ID_FROM, USER_JOURNEY_ID_FROM, message)
                addMessage(USER_JOURNEY_ID, USER_JOURNEY_ID, message)
            }

            FcmMessageType.NEWREQUESTS -> {
                notificationTitleId = R.string.newrequests
                flags = Notification.FLAG_AUTO_CANCEL
                activityToOpenFromNotification = MainCalbeRio::class.java
            }

            FcmMessageType.USERACCEPTED -> {
                notificationTitleId = R.string.accepted_request
                flags = Notification.FLAG_AUTO_CANCEL
                addMessage(USER_JOURNEY_ID_FROM, USER_JOURNEY_ID_FROM, message)
                addMessage(USER_JOURNEY_ID, USER_JOURNEY_ID, message)
            }

            FcmMessageType.PICKEDUP -> {
                showNotification = false
                flags = Notification.FLAG_AUTO_CANCEL
                addMessage(USER_JOURNEY_ID_FROM, USER_JOURNEY_ID_FROM, message)
                addMessage(USER_JOURNEY_ID, USER_JOURNEY_ID, message)
            }

            FcmMessageType.USERREFUSED -> {
                notificationTitleId = R.string.refused_request
                flags = Notification.FLAG_AUTO_CANCEL
                addMessage(USER_JOURNEY_ID, USER_JOURNEY_ID, message)
            }

            FcmMessageType.USERCANCELED -> {
                notificationTitleId = R.string.canceled_request
                flags = Notification.FLAG_AUTO_CANCEL
                addMessage(USER_JOURNEY_ID, USER_JOURNEY_ID, message)
            }

            FcmMessageType.JOURNEYSTARTING -> {
                notificationTitleId = R.string.journey_starting
                flags = Notification.FLAG_AUTO_CANCEL
                addMessage(USER_JOURNEY_ID, USER_JOURNEY_ID, message)
            }

            FcmMessageType.NEWJOURNEY -> {
                notificationTitleId = R.string.newroute
                flags = Notification.FLAG_ONGOING_EVENT
                addMessage(USER_JOURNEY_ID, USER_JOURNEY_ID, message)
            }

            FcmMessageType.DRIVERSTARTED -> {
                // When the user is already navigating, the start event updates data only and shows
                // no notification.
                showNotification = !isNavigating
                notificationTitleId = R.string.driver_started_journey_notification
                flags = Notification.FLAG_AUTO_CANCEL
                // This overwrites any rstype value that buildIntent copied from the map.
                intent?.putExtra(RS_TYPE, "DRIVER")
                // Copies the new position under the user* keys and keeps the new* keys too. For
                // example, a map entry newlat="48.85" leaves both newlat and userlat set to
                // "48.85" in the extras.
                addMessage(USER_LAT, USER_NEWLAT, message)
                addMessage(USER_LON, USER_NEWLON, message)
                addMessage(USER_BEARING, USER_NEWBEARING, message)
            }

            FcmMessageType.PASSENGERSTARTED -> {
                showNotification = !isNavigating
                notificationTitleId = R.string.passenger_started_notification
                flags = Notification.FLAG_AUTO_CANCEL
                intent?.putExtra(RS_TYPE, "PASSENGER")
                addMessage(USER_LAT, USER_NEWLAT, message)
                addMessage(USER_LON, USER_NEWLON, message)
                addMessage(USER_BEARING, USER_NEWBEARING, message)
            }

            FcmMessageType.UPDATEPOSITION -> {
                // No title and no flags are set, because a position update never reaches
                // sendNotification through showNotification.
                showNotification = false
                addMessage(USER_LAT, USER_NEWLAT, message)
                addMessage(USER_LON, USER_NEWLON, message)
                addMessage(USER_BEARING, USER_NEWBEARING, message)
            }
            FcmMessageType.OUTCAR -> {
                activityToOpenFromNotification = MainCalbeRio::class.java
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                notificationTextId = R.string.out_car_text_notification
                notificationTitleId = R.string.out_car_title_notification
            }


            else -> {
                // Every type not listed above is logged and stays silent.
                Timber.i("type not implemented %s", messageType.type)
                showNotification = false
            }
        }
    }

    /**
     * If the intent is null, it creates one whose action is the map's type value. It then copies
     * every fcmFields key whose value is non-empty. Because TYPE is in that list, the action is
     * also stored as the "type" extra. The constructor ignores the return value and uses the field
     * instead.
     */
    private fun buildIntent(mapMessage: Map<*, *>?): Intent? {
        if (intent == null) {
            intent = Intent()
            val typeFCM = getMessage(mapMessage, TYPE)
            if (TextUtils.isEmpty(typeFCM)) {
                return null
            }
            intent = Intent(typeFCM)
        }
        for (key in fcmFields) {
            val userMessage = getMessage(mapMessage, key)
            if (!TextUtils.isEmpty(userMessage) && intent != null) {
                intent?.putExtra(key, userMessage)
            }
        }
        return intent
    }

    /**
     * Reads oldKey from the map and writes it under newKey. A missing or empty value, or a null
     * intent, leaves the extras unchanged.
     */
    private fun addMessage(newKey: String, oldKey: String, mapMessage: Map<*, *>?) {
        val message = getMessage(mapMessage, oldKey)
        if (!TextUtils.isEmpty(message)) {
            intent?.putExtra(newKey, message)
        }
    }

    private fun getMessage(message: Map<*, *>?, type: String): String? {
        // Any value that is present but not a String fails the cast with a ClassCastException. A
        // missing key gives null rather than an error.
        return if (message?.containsKey(type) == true) message[type] as String? else null
    }

    /**
     * Reads from the intent extras, not from the map, so only values already copied by buildIntent
     * or addMessage are visible here.
     */
    private fun getMessage(type: String): String? = intent?.extras?.getString(type)

    fun showNotification(context: Context) {
        if (showNotification) {
            val userImageUrl = getMessage(USER_IMAGEURL)
            val userAlias = getMessage(USER_ALIAS)
            val builder = NotificationCompat.Builder(context, "CAR_POOLING")
            // The title is set before the branch so that the image download path and the direct
            // path post the same text.
            setTitleNotification(context, userAlias, builder)

            if (!TextUtils.isEmpty(userImageUrl)) {
                // When there is an image, the notification is only sent from the download
                // callback, on a background thread. If the response is unsuccessful or an
                // IOException occurs, the fallback icons are used.
                Tools.downloadFile(userImageUrl, object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        try {
                            // bytes() reads the whole body into memory and can throw an
                            // IOException, which the catch below routes to onFailure.
                            val data = response.body?.bytes()
                            if (response.isSuccessful && data != null) {
                                val bitmap = ImageTools.decodeSampledBitmapFromResource(
                                    data,
                                    ImageTools.sizeLargeIcon(),
                                    ImageTools.sizeLargeIcon()
                                )
                                // If the downloaded bytes fail to decode (a null bitmap), the
                                // default user image is used as the large icon, but the
                                // notification is still sent.
                                bitmap?.let { builder.setLargeIcon(ImageTools.getUserPhoto(it)) } ?: builder.setLargeIcon(
                                    BitmapFactory.decodeResource(
                                        context.resources,
                                        R.drawable.ic_user_image
                                    )
                                )
                                builder.setSmallIcon(R.drawable.notification_icon)
                                sendNotification(context, builder)
                            } else {
                                Timber.w(Exception("error code response download file ${response.code}"))
                                // A non-success HTTP code goes through onFailure, so it gets the
                                // same fallback icons as a network error.
                                onFailure(call, IOException("error code response download file ${response.code}"))
                            }
                        } catch (e: IOException) {
                            Timber.w(e, "error download")
                            onFailure(call, e)
                        }
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        Timber.w(e, "onFailure Notification")
                        builder.setLargeIcon(
                            BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.ic_user_image
                            )
                        )
                        // The fallback path uses the user image as the small icon, whereas the
                        // success path uses notification_icon.
                        builder.setSmallIcon(R.drawable.ic_user_image)
                        sendNotification(context, builder)
                    }
                })
            } else {
                builder.setSmallIcon(R.drawable.notification_icon)
                sendNotification(context, builder)
            }
        }
    }

    /**
     * When an alias exists, it is passed as the format argument of the title string. For example,
     * alias "driver1" fills the string's placeholder, and with no alias the raw string is used as
     * it stands.
     */
    private fun setTitleNotification(context: Context, userAlias: String?, builder: NotificationCompat.Builder) {
        if (notificationTitleId != -1) {
            if (!TextUtils.isEmpty(userAlias)) {
                builder.setContentTitle(context.resources.getString(notificationTitleId, userAlias))
            } else {
                builder.setContentTitle(context.resources.getString(notificationTitleId))
            }
        }
        if (notificationTextId != -1) {
            builder.setContentText(context.resources.getString(notificationTextId))
        }
    }

    internal fun sendNotification(context: Context, builder: NotificationCompat.Builder) {
        // A new intent aimed at the chosen activity. Message data reaches it only through the
        // putExtras call below.
        val intent = Intent(context, activityToOpenFromNotification)
        if (intentIsNotEmpty()) {
            intent.putExtra(IS_STARTED_BY_NOTIFICATION, true)
            // The !! cannot fail here, because intentIsNotEmpty returns false when the intent is
            // null. All of the extras are copied, including keys outside fcmFields such as
            // userlat.
            intent.putExtras(this.intent!!)
        }

        val stackBuilder = TaskStackBuilder.create(context)
        // Adds the parent activities declared for the target activity, so that Back from the
        // opened screen follows that parent chain.
        stackBuilder.addNextIntentWithParentStack(intent)
        // For example, with the counter at 1000 the request code is 1300 and the notification id
        // is 1000. The counter then moves to 1001.
        val requestCode = REQUEST_CODE + notificationCounter
        // Each notification gets its own request code, so FLAG_CANCEL_CURRENT does not affect
        // the PendingIntents of earlier notifications.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            requestCode, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        builder.setContentIntent(resultPendingIntent).setWhen(System.currentTimeMillis())
        val notification = builder.build()
        // DEFAULT_ALL adds the default sound, vibration and lights on top of what the builder set.
        notification.defaults = notification.defaults or Notification.DEFAULT_ALL
        notification.flags = notification.flags or flags

        // The post-increment uses the current value as the id. Each call therefore posts a new
        // notification instead of replacing an earlier one.
        notificationManager.notify(notificationCounter++, notification)
    }

    /**
     * The title, text and icons are fixed and do not depend on messageType, but the tap target,
     * extras and flags still come from this instance through sendNotification.
     */
    fun sendOutCarNotification(context: Context) {
        val builder = NotificationCompat.Builder(context, "CAR_POOLING")
        builder.setContentTitle(context.getString(R.string.out_car_title_notification))
        builder.setContentText(context.getString(R.string.out_car_text_notification))
        builder.setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_mode_bus
            )
        )
        builder.setSmallIcon(R.drawable.ic_mode_bus)
        builder.setColor(context.resources.getColor(R.color.networkPrimaryColor))
        sendNotification(context, builder)
    }

    /**
     * Returns true when the intent holds at least one fcmFields key, and false when the intent is
     * null. The loop checks every key without stopping early.
     */
    private fun intentIsNotEmpty(): Boolean {
        var result = false
        intent?.let {
            fcmFields.forEach {
                if (intent?.hasExtra(it) == true) {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Collects the arguments for the secondary constructor. withMap must be called before build.
     */
    class Builder(private val fcmMessageType: FcmMessageType) {
        private var data: Map<*, *>? = null
        private var isNavigating = false

        companion object {
            fun withType(fcmMessageType: FcmMessageType): Builder {
                return Builder(fcmMessageType)
            }
        }

        fun withMap(data: Map<*, *>): Builder {
            this.data = data
            return this

        }

        fun isNavigating(isNavigating: Boolean): Builder {
            this.isNavigating = isNavigating
            return this
        }

        /**
         * Calling build without withMap throws a NullPointerException at data!!.
         */
        fun build(): FcmMessage = FcmMessage(fcmMessageType, data!!, isNavigating)
    }

    companion object {
        const val TYPE = "type"
        const val USER_JOURNEY_ID = "userjourneyid"
        const val USER_JOURNEY_ID_FROM = "userjourneyidfrom"
        const val ID_JOURNEY = "routeid"
        const val RS_TYPE = "rstype"
        const val USER_ALIAS = "useralias"
        const val USERID = "userid"
        const val USER_IMAGEURL = "userimageurl"
        const val USER_LAT = "userlat"
        const val USER_LON = "userlon"
        const val USER_BEARING = "userbearing"
        const val USER_NEWLAT = "newlat"
        const val USER_NEWLON = "newlon"
        const val USER_NEWBEARING = "newbearing"
        const val IS_STARTED_BY_NOTIFICATION = "intent_is_started_by_notif"
        /**
         * Lives in the companion object, so every FcmMessage in the process shares it and moves it
         * forward. It starts at 1000, and sendNotification adds REQUEST_CODE to it for the request
         * code.
         */
        private var notificationCounter = 1000
        private const val REQUEST_CODE = 300
    }
}
