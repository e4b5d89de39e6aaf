/*
 * Mixpanel track block that assigns the menu target's tagProperties to the builder's extras.
 */
package com.calberio.menu.menu

import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

internal class MenuTargetTagProperties(
	private val item: MenuTarget
) : Function1<MixpanelTrackBuilder, Unit> {
	override fun invoke(mixpanel: MixpanelTrackBuilder) {
		mixpanel.extras = item.tagProperties
	}
}
