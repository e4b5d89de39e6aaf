package com.calberio.sdktagmanager

import android.content.Context
import com.calberio.sdktagmanager.tags.ISTag

/**
 * Abstraction over an analytics library; implementations decide how events and consent are stored.
 */
interface SDKTagDelegate {

	fun initDebug(context: Context, enable: Boolean)

	fun updateUserProperties(value: Map<String, Any?>)

	fun track(event: String, type: String?, tags: List<ISTag<*>>)

	fun getDeviceId(): String?

	fun getUserProperties(): Map<String, Any?>

	/**
	 * Get the custom params of the library.
	 *
	 * @param withInterval whether to use the default interval of the library or zero
	 *
	 * @return a list of [ISTag]
	 */
	fun getCustomParams(withInterval: Boolean): List<ISTag<*>>

	/**
	 * Check whether user has chosen privacy or not.
	 * @return true if user has chosen privacy or false otherwise.
	 */
	fun hasUserChosenPrivacy(): Boolean = false

	/**
	 * Nullable input and output; the default implementation always returns null.
	 */
	fun getMode(mapped: String?): String?

	fun isOptedOut(): Boolean

	/**
	 * optIn and optOut change consent, which isOptedOut reflects.
	 */
	fun optIn()

	fun optOut()

	/**
	 * Register an additional instance of the SDK.
	 *
	 * @param key the name of the additional instance
	 */
	fun registerAdditionalInstance(key: String) = Unit

	/**
	 * Remove all additional instances
	 */
	fun removeAdditionalInstances() = Unit

	/**
	 * Check whether the user has opted in, depending on the given privacy consent keys.
	 *
	 * @param explicitAnswerKey key of the explicit consent
	 * @param optOutKey key of the optional consent
	 */
	fun hasUserChosenOptIn(explicitAnswerKey: String, optOutKey: String): Boolean
}
