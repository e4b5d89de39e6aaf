package com.calberio.core.feature.rocket

import android.content.Context
import com.calberio.model.core.data.layouts.RocketItem

interface IRocketHubItemsDelegate {
    /**
     * Map rocketItem to relevant RocketHubItem
     * @param context Android context
     * @param rocketItem RocketItem to map
     * @return Items built from the rocketItem
     */
    fun getRocketHubItems(context: Context, rocketItem: RocketItem): List<RocketHubItem>?
}
