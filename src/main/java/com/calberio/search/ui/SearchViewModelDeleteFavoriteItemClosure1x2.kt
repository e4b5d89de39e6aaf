package com.calberio.search.ui

internal class SearchViewModelDeleteFavoriteItemClosure1x2(
    private val viewModel: SearchViewModel,
) : suspend (Unit) -> Unit {
    /**
     * Refreshes the default list from fresh favorites after a successful favorite deletion.
     */
    override suspend fun invoke(unit: Unit) {
        viewModel.updateResult(viewModel.getDefaultPlaces(cached = false))
    }
}
