/*
 * User-property update block that, when run, calls mixpanel() on the given builder and nothing
 * else.
 */
package com.calberio.menu.menu

import com.calberio.sdktagmanager.UserPropertiesBuilder

internal object MenuFragmentLanguageClickedUpdater : Function1<UserPropertiesBuilder, Unit> {
	override fun invoke(updateUserProperties: UserPropertiesBuilder) {
		updateUserProperties.mixpanel()
	}
}
