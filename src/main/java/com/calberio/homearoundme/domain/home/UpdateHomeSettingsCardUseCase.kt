/*
 * Builds an ordered map from each setting's id to whether it is enabled, then passes that map to
 * the repository in a single call.
 */
package com.calberio.homearoundme.domain.home

import com.calberio.homearoundme.data.model.settings.SettingsHomeItem
import com.calberio.repository.core.data.transport.home.HomeSettingsRepository

class UpdateHomeSettingsCardUseCase(
    private val repo: HomeSettingsRepository
) {
    suspend operator fun invoke(list: List<SettingsHomeItem>) {
        // Dividers are filtered out first, so the Divider branch only makes the when exhaustive;
        // if an id repeats, the last item's flag wins.
        repo.updateState(
            LinkedHashMap(
                list.filterNot { it is SettingsHomeItem.Divider }.associate { item ->
                    when (item) {
                        is SettingsHomeItem.Disabled -> item.id to false
                        is SettingsHomeItem.Enabled -> item.id to true
                        is SettingsHomeItem.Divider -> error("Cannot happen")
                    }
                }
            )
        )
    }
}
