/*
 * Combines the layout's default home widgets with the user's stored card settings, marking each
 * widget shown or hidden and ordering them by the stored key order. If reading the layouts throws
 * or yields null, an empty widget set is returned.
 */
package com.calberio.homearoundme.domain.home

import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.repository.core.data.transport.home.HomeSettingsRepository
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.`is`.android.sharedextensions.get

class GetHomeSettingsCardsUseCase(
    private val repo: HomeSettingsRepository,
    private val layoutRepository: LayoutsRepository
) {
    suspend operator fun invoke(): LayoutItems.HomeWidgets {
        val sorted = repo.getHomeCards()

        // A type missing from the stored map stays shown and gets indexOf -1, so it sorts first.
        // For example, keys [B, A] with defaults [A, C, B] give C, B, A.
        return runCatching {
            layoutRepository.layouts.get().homeWidgets
        }.getOrNull()?.let { homeWidgets ->
            LayoutItems.HomeWidgets(
                live = homeWidgets.live,
                defaults = homeWidgets.defaults.map { it.copy(showed = sorted?.get(key = it.type) ?: true) }
                    .sortedBy { key -> sorted?.keys?.indexOf(key.type) }
            )
        } ?: LayoutItems.HomeWidgets(emptyList(), emptyList())
    }
}
