/*
 * Exposes the search history as a Flow of Poi lists for observers.
 */
package com.calberio.feature.interop.search

import com.calberio.model.core.data.place.Poi
import kotlinx.coroutines.flow.Flow

interface GetSearchHistoryAsFlowUseCase {
    operator fun invoke(): Flow<List<Poi>>
}
