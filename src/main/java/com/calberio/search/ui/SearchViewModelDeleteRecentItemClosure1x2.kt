/*
 * Reloads the default places with getDefaultPlaces' default caching argument and passes them to
 * updateResult.
 */
package com.calberio.search.ui

internal class SearchViewModelDeleteRecentItemClosure1x2(
    private val viewModel: SearchViewModel,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        viewModel.updateResult(viewModel.getDefaultPlaces())
    }
}
