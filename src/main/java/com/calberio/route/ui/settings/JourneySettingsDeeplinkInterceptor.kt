/*
 * Pairs the journey settings deep link target with the settings fragment it opens.
 */
package com.calberio.route.ui.settings

import com.calberio.core.feature.deeplink.DeepLinkInterceptorInterface
import com.calberio.core.feature.deeplink.DeepLinkTarget

class JourneySettingsDeeplinkInterceptor : DeepLinkInterceptorInterface
{
	override fun deepLink() = DeepLinkTarget.JOURNEY_SETTINGS

	// Constructs a new fragment instance on every call.
	override fun target() = JourneySettingsFragment()
}
