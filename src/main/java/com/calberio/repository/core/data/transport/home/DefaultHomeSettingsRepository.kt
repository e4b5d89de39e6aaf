/*
 * Reads and writes the home card layout through HomeSettingsDataSource, turning stored string ids
 * into HomePanelsV2 keys on read and enum names into ids on insert. Map insertion order carries
 * the display order in both directions.
 */
package com.calberio.repository.core.data.transport.home

import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.HomePanelsV2

internal class DefaultHomeSettingsRepository(
    private val local: HomeSettingsDataSource,
) : HomeSettingsRepository {

    override suspend fun getHomeCards(): LinkedHashMap<HomePanelsV2, Boolean>? {
        val cards = local.getHomeCards()
        // An empty table yields null, while a non-empty table whose ids all fail to parse yields
        // an empty map.
        if (cards.isEmpty()) {
            return null
        }
        // Stored ids that no longer match a HomePanelsV2 entry are skipped
        return LinkedHashMap(
            cards.mapNotNull {
                try {
                    HomePanelsV2.valueOf(it.id) to it.enabled
                } catch (e: Throwable) {
                    null
                }
            }.toMap()
        )
    }

    override suspend fun updateState(cards: LinkedHashMap<String, Boolean>) {
        // Each entry is upserted with its iteration index as order, e.g. {A=true, B=false} stores
        // A at 0 and B at 1; rows whose ids are absent from the map are left unchanged.
        cards.onEachIndexed { index, card ->
            local.updateState(
                id = card.key,
                enabled = card.value,
                order = index
            )
            Timber.d("Updating : ${card.key}, ${card.value}, $index")
        }
    }

    override suspend fun insertCard(card: HomePanelsV2, enabled: Boolean) {
        local.insertCard(card.name, enabled)
    }
}
