/*
 * Suspending use case that updates the search history from a list of CheckPlacePoi entries.
 */
package com.calberio.feature.interop.search

import com.calberio.model.core.data.place.CheckPlacePoi

interface UpdateSearchHistoryUseCase {
    suspend operator fun invoke(newPoi: List<CheckPlacePoi>)
}
