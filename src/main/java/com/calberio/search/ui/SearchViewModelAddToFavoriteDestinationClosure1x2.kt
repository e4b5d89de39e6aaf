package com.calberio.search.ui

import kotlinx.coroutines.delay

internal class SearchViewModelAddToFavoriteDestinationClosure1x2(
    private val viewModel: SearchViewModel,
) : suspend (Unit) -> Unit {
    /**
     * Rebuilds the default list from fresh favorites after a short delay.
     */
    override suspend fun invoke(unit: Unit) {
        delay(10)

        viewModel.updateResult(viewModel.getDefaultPlaces(cached = false))
    }
}
