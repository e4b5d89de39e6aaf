/*
 * Wraps the localizedMessage of a Result.Error in an Event and posts it to the view model's error
 * events.
 */
package com.calberio.search.ui

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.Event

internal class SearchViewModelDeleteRecentItemClosure1x3(
    private val viewModel: SearchViewModel,
) : suspend (Result.Error) -> Unit {
    override suspend fun invoke(e: Result.Error) {
        viewModel._errorEvent.postValue(Event(e.localizedMessage))
    }
}
