package com.calberio.search.ui

import com.calberio.core.utilities.result.Result

/**
 * Deletes the favorite place with the given id.
 */
internal class SearchViewModelDeleteFavoriteItemClosure1x1(
    private val viewModel: SearchViewModel,
    private val itemId: String,
) : suspend () -> Result<Unit> {
    /**
     * Returns the deletion Result unchanged so the caller can branch on success or error.
     */
    override suspend fun invoke(): Result<Unit> {
        return viewModel.deleteFavoritePlace(itemId)
    }
}
