// Stand-in for com.google.firebase.remoteconfig (firebase-config), which is not served here.
// Firebase Remote Config is a Google service that cannot be had on this machine: this plain
// stand-in answers the app's own defaults, and a fetch finds nothing new to activate.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {

    private val defaults = ConcurrentHashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /**
     * Reads the defaults from an XML resource of the app, in Remote Config's defaults format:
     * `<defaultsMap><entry><key>NAME</key><value>VALUE</value></entry>…</defaultsMap>`.
     * Fails while the default FirebaseApp is not initialised or when the resource cannot be read.
     */
    fun setDefaultsAsync(@XmlRes resourceId: Int): Task<Void?> = try {
        FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId).use { defaults.putAll(readDefaults(it)) }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** Sets the defaults from [values] in place of the ones there were (each value read as its text). */
    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        defaults.clear()
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** No remote configuration can be fetched here: completes with false, nothing was activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The value of [key], or "" when it has none. */
    fun getString(key: String): String = defaults[key] ?: ""

    /** True for "1", "true", "t", "yes", "y" or "on" (any case); false otherwise or when [key] has no value. */
    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    /** The value of [key] as a number, or 0 when it has none or is not a number. */
    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: 0L

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val values = mutableMapOf<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name.also { if (it == "entry") { key = null; value = null } }
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") key?.let { values[it] = value ?: "" }
                    tag = null
                }
            }
        }
        return values
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
