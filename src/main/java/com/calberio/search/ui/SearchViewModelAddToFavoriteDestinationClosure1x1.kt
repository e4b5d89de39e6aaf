/*
 * A suspend function object that hands the stored place to the view model's save-to-favorite call
 * and returns that call's Result unchanged.
 */
package com.calberio.search.ui

import com.calberio.core.utilities.result.Result
import com.calberio.search.data.place.model.SearchItem

/**
 * Saves the given recent place to the favorites.
 */
internal class SearchViewModelAddToFavoriteDestinationClosure1x1(
    private val viewModel: SearchViewModel,
    private val item: SearchItem.Place,
) : suspend () -> Result<Unit> {
    override suspend fun invoke(): Result<Unit> {
        return viewModel.saveRecentToFavorite(item)
    }
}
