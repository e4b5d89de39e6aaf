/*
 * Fulfils the shared delete-all-history contract by clearing the place repository's local search
 * history, returning nothing to the caller.
 */
package com.calberio.search.domain

import com.calberio.feature.interop.search.DeleteAllSearchHistoryUseCase
import com.calberio.repository.searchplace.data.PlaceRepository

internal class DefaultDeleteSearchHistoryUseCase(private val repo: PlaceRepository) : DeleteAllSearchHistoryUseCase {

    override suspend operator fun invoke() {
        repo.deleteLocalHistory()
    }
}
