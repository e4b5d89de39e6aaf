/*
 * Suspending one-time read of the search history as a list of Poi.
 */
package com.calberio.feature.interop.search

import com.calberio.model.core.data.place.Poi

interface GetSearchHistoryUseCase {
    suspend operator fun invoke(): List<Poi>
}
