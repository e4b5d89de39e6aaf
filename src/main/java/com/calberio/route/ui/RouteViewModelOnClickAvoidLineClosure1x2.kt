/*
 * Suspend callback that ignores its Unit argument, refreshes the avoided items, then resets
 * journey settings.
 */
package com.calberio.route.ui

internal class RouteViewModelOnClickAvoidLineClosure1x2(private val viewModel: RouteViewModel) :
    suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        viewModel.updateAvoidedItems()
        viewModel.resetJourneySettings()
    }
}
