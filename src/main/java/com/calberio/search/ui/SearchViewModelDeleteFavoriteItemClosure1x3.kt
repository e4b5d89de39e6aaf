package com.calberio.search.ui

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.Event

internal class SearchViewModelDeleteFavoriteItemClosure1x3(
    private val viewModel: SearchViewModel,
) : suspend (Result.Error) -> Unit {
    override suspend fun invoke(e: Result.Error) {
        // When the exception's localizedMessage is null, its toString is posted instead, so the
        // Event always carries some text.
        viewModel._errorEvent.postValue(Event(e.exception.localizedMessage ?: e.exception.toString()))
    }
}
