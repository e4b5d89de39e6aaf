/*
 * Xiti track block that passes the builder to the target's guessXitiTags extension to set its
 * tags.
 */
package com.calberio.menu.menu

import com.calberio.menu.menu.domain.guessXitiTags
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal class MenuTargetXitiTags(
	private val item: MenuTarget
) : Function1<XitiTrackBuilder, Unit> {
	override fun invoke(xiti: XitiTrackBuilder) {
		item.guessXitiTags(xiti)
	}
}
