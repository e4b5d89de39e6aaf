/*
 * Narrows the rocket list stream to the card section whose card title resource name equals the
 * given title.
 */
package com.calberio.instantbase.rocket

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.model.core.data.layouts.RocketItem
import com.`is`.android.sharedextensions.mapData

import kotlinx.coroutines.flow.Flow

class GetRocketItemUseCase(
    private val getRocketListUseCase: GetRocketListUseCase,
) {

    /**
     * Non-card sections are skipped, find returns null when nothing matches, and the first match
     * in section order wins on duplicates.
     */
    operator fun invoke(title: String): Flow<StoreResponse<RocketItem.Section?>> = getRocketListUseCase().mapData { item ->
        item.sections.filterIsInstance<RocketItem.Section.Card>().find { card -> card.card.titleResName == title }
    }
}
