/*
 * Deletes a recent place by its id through the view model. It reports Success once that call
 * returns, and a thrown exception propagates instead.
 */
package com.calberio.search.ui

import com.calberio.core.utilities.result.Result
import com.calberio.search.data.place.model.SearchItem

/**
 * Deletes the given recent place.
 */
internal class SearchViewModelDeleteRecentItemClosure1x1(
    private val viewModel: SearchViewModel,
    private val item: SearchItem.Place,
) : suspend () -> Result<Unit> {
    override suspend fun invoke(): Result<Unit> {
        viewModel.deletePlace(item.id)
        return Result.Success(Unit)
    }
}
