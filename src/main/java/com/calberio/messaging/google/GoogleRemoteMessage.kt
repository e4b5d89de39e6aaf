/*
 * Presents a Firebase RemoteMessage through the app's own RemoteMessage interface, so messaging
 * code outside this package need not use Firebase types. Every property is a getter that reads the
 * wrapped message when it is accessed, and the nested notification is wrapped the same way on
 * demand. The companion wrap and unwrap convert in each direction, and unwrap works only for
 * instances built here.
 */
package com.calberio.messaging.google

import android.content.Intent
import android.net.Uri
import com.calberio.messaging.RemoteMessage

/**
 * The delegate is private, so unwrap in the companion is the only way back to the Firebase
 * message.
 */
class GoogleRemoteMessage(private val delegate: com.google.firebase.messaging.RemoteMessage) : RemoteMessage {

    override val from: String?
        get() = delegate.from

    override val senderId: String?
        get() = delegate.senderId

    override val to: String?
        get() = delegate.to

    override val data: Map<String, String>
        get() = delegate.data

    override val collapseKey: String?
        get() = delegate.collapseKey

    override val messageId: String?
        get() = delegate.messageId

    override val messageType: String?
        get() = delegate.messageType

    override val sentTime: Long
        get() = delegate.sentTime

    override val ttl: Int
        get() = delegate.ttl

    override val originalPriority: Int
        get() = delegate.originalPriority

    override val priority: Int
        get() = delegate.priority

    /**
     * A new GoogleNotification is created on every read, so two reads give different wrapper
     * instances; the result is null when the message has no notification payload.
     */
    override val notification: RemoteMessage.Notification?
        get() = delegate.notification?.let { GoogleNotification.wrap(it) }

    /**
     * The Intent comes straight from Firebase, and nothing from this wrapper is added to it.
     */
    override fun toIntent(): Intent = delegate.toIntent()

    /**
     * Mirrors the Firebase notification field by field with the same nullability, and passes
     * arrays and Uris through without wrapping them.
     */
    class GoogleNotification(private val delegate: com.google.firebase.messaging.RemoteMessage.Notification) : RemoteMessage.Notification {

        companion object {
            fun wrap(delegate: com.google.firebase.messaging.RemoteMessage.Notification): RemoteMessage.Notification = GoogleNotification(delegate)
        }

        override val titleLocalizationArgs: Array<String>?
            get() = delegate.titleLocalizationArgs

        override val bodyLocalizationArgs: Array<String>?
            get() = delegate.bodyLocalizationArgs

        override val sticky: Boolean
            get() = delegate.sticky

        override val localOnly: Boolean
            get() = delegate.localOnly

        override val defaultSound: Boolean
            get() = delegate.defaultSound

        override val defaultVibrateSettings: Boolean
            get() = delegate.defaultVibrateSettings

        override val defaultLightSettings: Boolean
            get() = delegate.defaultLightSettings

        override val title: String?
            get() = delegate.title

        override val titleLocalizationKey: String?
            get() = delegate.titleLocalizationKey

        override val body: String?
            get() = delegate.body

        override val bodyLocalizationKey: String?
            get() = delegate.bodyLocalizationKey

        override val icon: String?
            get() = delegate.icon

        override val imageUrl: Uri?
            get() = delegate.imageUrl

        override val sound: String?
            get() = delegate.sound

        override val tag: String?
            get() = delegate.tag

        override val color: String?
            get() = delegate.color

        override val clickAction: String?
            get() = delegate.clickAction

        override val channelId: String?
            get() = delegate.channelId

        override val link: Uri?
            get() = delegate.link

        override val ticker: String?
            get() = delegate.ticker

        // These nullable numbers are returned exactly as Firebase reports them, so null stays null
        // and is never replaced by a default.
        override val notificationPriority: Int?
            get() = delegate.notificationPriority

        override val visibility: Int?
            get() = delegate.visibility

        override val notificationCount: Int?
            get() = delegate.notificationCount

        override val eventTime: Long?
            get() = delegate.eventTime

        override val lightSettings: IntArray?
            get() = delegate.lightSettings

        override val vibrateTimings: LongArray?
            get() = delegate.vibrateTimings
    }

    companion object {
        fun wrap(delegate: com.google.firebase.messaging.RemoteMessage): RemoteMessage = GoogleRemoteMessage(delegate)
        /**
         * The cast throws ClassCastException for any RemoteMessage not built by wrap or this
         * constructor, so callers must only unwrap messages that came from Firebase.
         */
        fun unwrap(remoteMessage: RemoteMessage): com.google.firebase.messaging.RemoteMessage = (remoteMessage as GoogleRemoteMessage).delegate
    }
}
