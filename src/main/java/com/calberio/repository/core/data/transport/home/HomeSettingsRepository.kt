/*
 * Contract for loading and saving the home card layout, where a map's iteration order is the
 * cards' display order.
 */
package com.calberio.repository.core.data.transport.home

import com.calberio.model.core.data.layouts.HomePanelsV2

interface HomeSettingsRepository {

    suspend fun getHomeCards(): LinkedHashMap<HomePanelsV2, Boolean>?

    suspend fun updateState(cards: LinkedHashMap<String, Boolean>)

    suspend fun insertCard(card: HomePanelsV2, enabled: Boolean)
}
