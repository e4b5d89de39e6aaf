/*
 * Receives push messages for a hosting service and turns them into system notifications, booking
 * handling or broadcasts. Each message's data map gets the notification title and body as
 * fallbacks, then is routed by its "type" entry, or by sender and keys when no type is present.
 * onCreate binds TrackingService, and its connection callbacks keep the service reference, a
 * navigation snapshot and a coroutine scope for token updates. Every received message ends with a
 * local refresh broadcast.
 */
package com.`is`.android.infrastructure.fcm

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.calberio.feature.interop.maas.BookingNotification
import com.calberio.messaging.MessagingListener
import com.calberio.messaging.RemoteMessage
import com.`is`.android.ISApp
import com.`is`.android.helper.PushNotificationHelper
import com.`is`.android.infrastructure.services.TrackingService

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

/**
 * Messaging listener responsible for receiving push notification messages,
 * build the display notification as needed and dispatch special messages.
 */
class DefaultMessagingListener(
    private val applicationContext: Context,
    private val updatePushTokenUseCase: UpdatePushTokenUseCase
) : MessagingListener {

    /**
     * [isNavigating] mirrors the navigation state of the tracking service at connection time.
     */
    private var isNavigating = false

    /**
     * [listenerScope] is used for token updates and only lives while the tracking service is bound.
     */
    private var listenerScope: CoroutineScope? = null

    private var serviceBound = false
    /**
     * Null until onServiceConnected runs and again after disconnection; the safe cast also yields
     * null for a binder that is not a TrackingService.LocalBinder, so all reads use safe calls.
     */
    private var trackingService : TrackingService? = null

    /**
     * Resolved from Koin on first access; when no BookingNotification is registered this is null
     * and MAAS_BOOKING messages post nothing here.
     */
    private val maasBookingNotification: BookingNotification? by KoinJavaComponent.getKoin()
        .injectOrNull<BookingNotification>()

    /**
     * Keeps track of the bound TrackingService.
     */
    private val serviceConnection = object : ServiceConnection {
        // Cancelling the scope cancels any token update still running in it; later onNewToken
        // calls fall back to a standalone scope.
        override fun onServiceDisconnected(name: ComponentName?) {
            trackingService = null
            serviceBound = false
            isNavigating = false
            listenerScope?.cancel()
            listenerScope = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            trackingService = (service as? TrackingService.LocalBinder)?.getService()
            serviceBound = true
            listenerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
            // Snapshot taken once at connection; onMessageReceived reads
            // trackingService?.isNavigating live instead of this field.
            isNavigating = trackingService?.isNavigating ?: false
        }
    }

    /**
     * Binds the hosting [service] to TrackingService.
     */
    override fun onCreate(service: Service) {
        // Binding is asynchronous, so messages arriving before onServiceConnected build FcmMessage
        // with isNavigating false.
        service.bindService(
            Intent(
                applicationContext,
                TrackingService::class.java
            ),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val from = message.from

        // Copied into a mutable map so fallbacks can be written without changing message.data.
        val data = message.data.toMutableMap()

        val type = data["type"]

        // Example: data title "" and notification title "Delay" gives data title "Delay"; if both
        // are missing, "" is stored.
        if(data["title"].isNullOrEmpty()) {
            data["title"] = message.notification?.title ?: ""
        }

        if(data["message"].isNullOrEmpty()) {
            data["message"] = message.notification?.body ?: ""
        }

        if (!type.isNullOrEmpty()) {
            when (val messageType = FcmMessageType.fromEnum(type)) {
                FcmMessageType.UNKNOWN -> buildNotificationFromData(data, null)
                FcmMessageType.DISRUPTION, FcmMessageType.GIRO_PUSH_NOTIF -> buildNotificationFromData(
                    data,
                    messageType
                )
                FcmMessageType.MAAS_BOOKING -> maasBookingNotification?.processMessage(
                    applicationContext,
                    data
                )
                else -> {
                    // The navigation flag is read when the message is received, false if the
                    // service is not bound.
                    val fcmMessage = FcmMessage.Builder
                        .withType(messageType)
                        .isNavigating(trackingService?.isNavigating == true)
                        .withMap(data)
                        .build()
                    buildMessage(fcmMessage)
                }
            }
        } else if (!from.isNullOrEmpty() && from.contains(FROM_TOPIC)) {
            buildNotificationFromData(data, FcmMessageType.DISRUPTION)
        } else if (data.containsKey("message_code")) {
            buildNotificationFromData(data, FcmMessageType.DISRUPTION)
        } else {
            buildNotificationFromData(data, null)
        }

        // notify local listeners that a notification has been received
        LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(Intent("notification-refresh-action"))
    }

    /**
     * A null message does nothing; OUTCAR only posts the out-of-car notification, every other type
     * shows a notification and sends its intent when one is set.
     */
    private fun buildMessage(message: FcmMessage?) {
        message?.run {
            when (messageType) {
                FcmMessageType.OUTCAR -> {
                    sendOutCarNotification(applicationContext)
                }

                else -> {
                    showNotification(applicationContext)
                    intent?.let(applicationContext::sendBroadcast)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // Runs in listenerScope while the tracking service is bound; before connection or after
        // disconnection it runs in a standalone scope so the token update still goes out.
        (listenerScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Default)).launch {
            updatePushTokenUseCase(applicationContext, token)
        }
    }

    override fun onDestroy(service: Service) {
        // Pairs with the bind in onCreate; Android throws IllegalArgumentException when unbinding
        // a connection that was never bound.
        service.unbindService(serviceConnection)
    }

    companion object {
        const val FROM_TOPIC = "/topics"
        /**
         * Shared by all instances and raised after each posted notification, so ids start at 1000
         * and a new notification does not replace an earlier one.
         */
        private var notificationCounter = 1000

        /**
         * Injected separately from the constructor parameter and used only by the static token
         * update path.
         */
        private val updatePushTokenUseCase by KoinJavaComponent.getKoin().inject<UpdatePushTokenUseCase>()

        fun buildNotificationFromData(data: Map<*, *>, type: FcmMessageType?) {
            val notificationManager = ISApp.appContext.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // If the helper returns null nothing is posted and the counter stays unchanged; the OR
            // keeps existing defaults and flags while adding lights, sound, vibration and
            // dismiss-on-tap.
            PushNotificationHelper.createNotificationFromData(data, type)
                ?.let { notification ->
                    notification.defaults =
                        notification.defaults or (Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                    notification.flags =
                        notification.flags or Notification.FLAG_AUTO_CANCEL
                    notificationManager.notify(notificationCounter++, notification)
                }
        }

        @Deprecated(
            message = "Calling this method will implicitly access a static variable in ISApp to get an application context.\n" +
                    "            \"Please pass a context directly.",
            replaceWith = ReplaceWith("UpdateFCMTokenUseCase(null)")
        )
        @JvmStatic
        fun updateTokenToServer() {
            updateFcmTokenToServer()
        }

        @JvmStatic
        private fun updateFcmTokenToServer() {
            // This scope is not tied to any lifecycle, so the update runs to completion regardless
            // of the listener.
            CoroutineScope(Dispatchers.IO).launch {
                updatePushTokenUseCase(ISApp.appContext, null)
            }
        }
    }
}
