package com.calberio.instantbase.rocket.ui

import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

/**
 * Tracks a click on a hub item as a Plus mode Mixpanel event.
 */
internal class ClickedItemTracking(private val item: RocketHubItem.Clickable) : (TrackBuilder) -> Unit {
    override fun invoke(builder: TrackBuilder) {
        // Each click sends the PLUS_MODE event with the item's properties as the payload.
        builder.mixpanel(Events.PLUS_MODE.value, ClickedItemProperties(item))
    }
}
