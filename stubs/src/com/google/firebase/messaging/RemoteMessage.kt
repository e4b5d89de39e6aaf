// Stand-in for com.google.firebase.messaging (firebase-messaging), which is not served here: a
// push message, read from the extras of the intent that delivers it. Keys follow the message
// intent: "from", "google.*" for the message's metadata, "gcm.n.*" for its notification, and
// every other string extra is the message's data.
package com.google.firebase.messaging

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import org.json.JSONArray

class RemoteMessage(private val bundle: Bundle) {

    val from: String? get() = bundle.getString("from")
    val senderId: String? get() = bundle.getString("google.c.sender.id")
    val to: String? get() = bundle.getString("google.to")
    val collapseKey: String? get() = bundle.getString("collapse_key")
    val messageId: String? get() = bundle.getString("google.message_id") ?: bundle.getString("message_id")
    val messageType: String? get() = bundle.getString("message_type")
    val sentTime: Long get() = bundle.text("google.sent_time")?.toLongOrNull() ?: 0L
    val ttl: Int get() = bundle.text("google.ttl")?.toIntOrNull() ?: 0
    val originalPriority: Int get() = priorityOf(bundle.getString("google.original_priority") ?: bundle.getString("google.priority"))
    val priority: Int get() = priorityOf(bundle.getString("google.delivered_priority") ?: bundle.getString("google.priority"))

    /** The message's own key-value pairs: every string extra that is not metadata. */
    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { !it.startsWith("google.") && !it.startsWith("gcm.") && it !in METADATA_KEYS }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    /** The notification carried by the message, or null when it has no "gcm.n." extra. */
    val notification: Notification?
        get() = if (bundle.keySet().any { it.startsWith("gcm.n.") }) Notification(bundle) else null

    fun toIntent(): Intent = Intent().putExtras(bundle)

    class Notification internal constructor(private val bundle: Bundle) {
        val title: String? get() = string("title")
        val titleLocalizationKey: String? get() = string("title_loc_key")
        val titleLocalizationArgs: Array<String>? get() = strings("title_loc_args")
        val body: String? get() = string("body")
        val bodyLocalizationKey: String? get() = string("body_loc_key")
        val bodyLocalizationArgs: Array<String>? get() = strings("body_loc_args")
        val icon: String? get() = string("icon")
        val imageUrl: Uri? get() = string("image")?.let(Uri::parse)
        val sound: String? get() = string("sound2") ?: string("sound")
        val tag: String? get() = string("tag")
        val color: String? get() = string("color")
        val clickAction: String? get() = string("click_action")
        val channelId: String? get() = string("android_channel_id")
        val link: Uri? get() = (string("link_android") ?: string("link"))?.let(Uri::parse)
        val ticker: String? get() = string("ticker")
        val sticky: Boolean get() = flag("sticky")
        val localOnly: Boolean get() = flag("local_only")
        val defaultSound: Boolean get() = flag("default_sound")
        val defaultVibrateSettings: Boolean get() = flag("default_vibrate_timings")
        val defaultLightSettings: Boolean get() = flag("default_light_settings")
        val notificationPriority: Int? get() = string("notification_priority")?.toIntOrNull()
        val visibility: Int? get() = string("visibility")?.toIntOrNull()
        val notificationCount: Int? get() = string("notification_count")?.toIntOrNull()
        val eventTime: Long? get() = string("event_time")?.toLongOrNull()
        val lightSettings: IntArray? get() = strings("light_settings")?.map { it.toInt() }?.toIntArray()
        val vibrateTimings: LongArray? get() = strings("vibrate_timings")?.map { it.toLong() }?.toLongArray()

        private fun string(name: String): String? = bundle.text("gcm.n.$name")

        private fun flag(name: String): Boolean = string(name).let { it == "1" || it.toBoolean() }

        /** A JSON array of values, as the message carries lists. */
        private fun strings(name: String): Array<String>? = string(name)?.let { json ->
            runCatching { JSONArray(json).let { array -> Array(array.length()) { array.getString(it) } } }.getOrNull()
        }
    }

    companion object {
        private const val PRIORITY_UNKNOWN = 0
        private const val PRIORITY_HIGH = 1
        private const val PRIORITY_NORMAL = 2

        private val METADATA_KEYS = setOf("from", "message_type", "collapse_key", "message_id")

        private fun priorityOf(value: String?): Int = when (value) {
            "high" -> PRIORITY_HIGH
            "normal" -> PRIORITY_NORMAL
            else -> PRIORITY_UNKNOWN
        }

        /** An extra as text, whether it was put as a string or as a number. */
        @Suppress("DEPRECATION")
        private fun Bundle.text(key: String): String? = get(key)?.toString()
    }
}
