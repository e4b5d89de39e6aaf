/*
 * Works as a function over a Mixpanel track builder: invoking it with the builder adds one extra,
 * keyed by Events.MODE, taken from the wrapped item.
 */
package com.calberio.instantbase.rocket.ui

import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.extras

/**
 * Properties of a clicked hub item: the mode is the tag of its first action, or null without one.
 */
internal class ClickedItemProperties(private val item: RocketHubItem.Clickable) : (MixpanelTrackBuilder) -> Unit {
    override fun invoke(builder: MixpanelTrackBuilder) {
        // An item with no actions still passes the MODE key, paired with a null value.
        builder.extras(Events.MODE.value to item.actions.firstOrNull()?.tag)
    }
}
