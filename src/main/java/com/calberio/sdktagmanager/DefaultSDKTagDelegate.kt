/*
 * Inert SDKTagDelegate. Tracking and opt calls do nothing, getters return null or empty, and
 * isOptedOut reports true. Only hasUserChosenOptIn reads stored state, from prefs.
 */
package com.calberio.sdktagmanager

import android.content.Context
import android.content.SharedPreferences
import com.calberio.sdktagmanager.tags.ISTag

class DefaultSDKTagDelegate(private val context: Context, private val prefs: SharedPreferences) : SDKTagDelegate {

	override fun initDebug(context: Context, enable: Boolean) { }

	override fun updateUserProperties(value: Map<String, Any?>) { }

	override fun track(event: String, type: String?, tags: List<ISTag<*>>) { }

	override fun getDeviceId(): String? = null

	override fun getUserProperties(): Map<String, Any?> = mapOf()

	override fun getCustomParams(withInterval: Boolean): List<ISTag<*>> = emptyList()

	override fun getMode(mapped: String?): String? = null

	override fun isOptedOut(): Boolean  = true

	override fun optIn() { }

	override fun optOut() { }

	override fun hasUserChosenOptIn(explicitAnswerKey: String, optOutKey: String): Boolean {
		// With the interface default, hasUserChosenPrivacy is false, so this returns true.
		// Otherwise it needs explicitAnswerKey true and optOutKey stored false, because a missing
		// optOutKey reads as true.
		return !hasUserChosenPrivacy() || (prefs.getBoolean(explicitAnswerKey, false) && !prefs.getBoolean(optOutKey, true))
	}
}
