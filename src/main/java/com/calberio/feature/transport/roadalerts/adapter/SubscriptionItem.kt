package com.calberio.feature.transport.roadalerts.adapter

import com.calberio.model.core.data.roadalerts.TrafficInfoSubscription

/**
 * Items to display in the location list.
 */
sealed class SubscriptionItem {
    /**
     * Wraps one alert; the diff callback treats two alerts with the same themeKey as the same row.
     */
    data class Location(val value: TrafficInfoSubscription.Alert) : SubscriptionItem()
    object Empty : SubscriptionItem() // Nothing to display
    object Error : SubscriptionItem()
    object NotLogged : SubscriptionItem() // User logged out
}
