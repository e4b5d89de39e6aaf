/*
 * Passes the item's id to the model's track when invoked as a suspend lambda, returning that
 * call's Result.
 */
package com.calberio.search.ui

import com.calberio.core.utilities.result.Result
import com.calberio.search.data.place.model.SearchItem

internal class SearchViewModelTrackItemSelectionClosure1x1(
  private val model: SearchViewModel,
  private val item: SearchItem
) : suspend () -> Result<Unit> {
  override suspend fun invoke(): Result<Unit> {
    return model.track.invoke(item.id)
  }
}
