package com.calberio.model.feature.homearoundme

import com.calberio.model.core.data.layouts.HomePanelsV2

import kotlinx.coroutines.flow.Flow

interface WidgetDataProvider {
    val provides: HomePanelsV2

    /**
     * Emits successive Section states, for example loading then data, for the panel in provides;
     * null while the panel has nothing to show.
     */
    operator fun invoke(): Flow<Section?>
}
