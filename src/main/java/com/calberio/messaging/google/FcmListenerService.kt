/*
 * Receives Firebase Cloud Messaging callbacks and fans them out to optional collaborators resolved
 * from Koin. Each incoming message goes to one handler, chosen by data keys in a fixed order:
 * Batch, then Airship, then Mixpanel, then the generic MessagingListener. New tokens go to the
 * listener, Airship and Mixpanel. Service creation and destruction are forwarded only to the
 * listener.
 */
package com.calberio.messaging.google

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calberio.feature.interop.airship.Airship
import com.calberio.feature.interop.batch.BatchMessage
import com.calberio.feature.interop.mixpanel.Mixpanel
import com.calberio.log.Timber
import com.calberio.messaging.MessagingListener

import org.koin.android.ext.android.getKoin

internal class FcmListenerService : FirebaseMessagingService() {

    /**
     * With injectOrNull, a collaborator with no registered definition resolves to null, so every
     * call site uses safe calls and skips it.
     */
    private val messagingListener: MessagingListener? by getKoin().injectOrNull()
    private val airship: Airship? by getKoin().injectOrNull()
    private val mixpanel: Mixpanel? by getKoin().injectOrNull()
    private val batch: BatchMessage? by getKoin().injectOrNull()

    override fun onCreate() {
        super.onCreate()
        messagingListener?.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        messagingListener?.onDestroy(this)
    }

    /**
     * Called when message is received.
     *
     * @param message Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        Timber.d("FcmListenerService onMessageReceived From: ${message.from}")
        Timber.d("Message data : ${message.data}")

        // Keys are checked in order, so a message carrying both Batch and Airship keys reaches
        // only Batch. If the chosen handler is null, the message is dropped rather than falling
        // through to the next branch.
        if (message.data.keys.contains(MessagingListener.BATCH_KEY)) {
            batch?.processMessage(
                applicationContext,
                GoogleRemoteMessage.wrap(message)
            )
        } else if (message.data.keys.contains(MessagingListener.AIRSHIP_KEY)) {
            airship?.processMessage(
                applicationContext,
                GoogleRemoteMessage.wrap(message)
            )
        } else if (message.data.keys.contains(MessagingListener.MIXPANEL_KEY)) {
            // Mixpanel receives the Firebase message converted to an Intent, not the wrapped
            // RemoteMessage.
            mixpanel?.showPushNotification(applicationContext, message.toIntent())
        } else {
            messagingListener?.onMessageReceived(GoogleRemoteMessage.wrap(message))
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Batch is not given the new token here.
        messagingListener?.onNewToken(token)
        airship?.onNewToken(applicationContext, token)
        mixpanel?.addToken(token)
    }
}
