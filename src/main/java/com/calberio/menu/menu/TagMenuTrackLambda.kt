/*
 * Reports a menu target to the tag manager: a mixpanel event under the given tag with the target's
 * properties, then the target's xiti tags.
 */
package com.calberio.menu.menu

import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.TrackBuilder

internal class TagMenuTrackLambda(
    private val tag: String,
    private val item: MenuTarget
) : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(tag, MenuTargetTagProperties(item))
        track.xiti(MenuTargetXitiTags(item))
    }
}
