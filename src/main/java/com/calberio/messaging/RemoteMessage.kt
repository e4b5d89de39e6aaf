/*
 * Describes a received push message without tying it to one provider. It exposes a string data
 * map, routing and timing metadata, priorities, an optional display notification and conversion to
 * an Intent. FcmListenerService wraps Firebase messages in this form before handing them to Batch,
 * Airship or the listener.
 */
package com.calberio.messaging

import android.content.Intent
import android.net.Uri

interface RemoteMessage {
    /**
     * Holds the display payload; most fields are nullable, while sticky, localOnly and the three
     * default-setting flags are non-null booleans.
     */
    interface Notification {
        val title: String?
        val titleLocalizationKey: String?
        val titleLocalizationArgs: Array<String>?
        val body: String?
        val bodyLocalizationKey: String?
        val bodyLocalizationArgs: Array<String>?
        val icon: String?
        val sound: String?
        val tag: String?
        val color: String?
        val clickAction: String?
        val channelId: String?
        val link: Uri?
        val imageUrl: Uri?
        val ticker: String?
        val sticky: Boolean
        val eventTime: Long?
        val localOnly: Boolean
        val notificationPriority: Int?
        val defaultSound: Boolean
        val defaultVibrateSettings: Boolean
        val defaultLightSettings: Boolean
        val vibrateTimings: LongArray?
        val visibility: Int?
        val notificationCount: Int?
        val lightSettings: IntArray?
    }

    /**
     * Holds the custom key-value payload; its keys decide which handler FcmListenerService picks.
     */
    val data: Map<String, String>
    val from: String?
    val to: String?
    val messageId: String?
    val messageType: String?
    val collapseKey: String?
    val sentTime: Long
    val ttl: Int
    val notification: Notification?
    val priority: Int
    val originalPriority: Int
    val senderId: String?
    fun toIntent(): Intent
}
