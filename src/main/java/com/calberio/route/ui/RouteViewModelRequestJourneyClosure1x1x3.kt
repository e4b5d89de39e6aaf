package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

/**
 * Collects the fastest journey time for a specific itinerary tab.
 *
 * The collected time is stored in the cached tab times, posted to the tab time value on the
 * main dispatcher, and the scope is then cancelled so only the first value is processed.
 */
internal class RouteViewModelRequestJourneyClosure1x1x3(
    private val viewModel: RouteViewModel,
    private val tab: RouteTabs.Itinerary
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each emitted time is handled in full before the scope is cancelled, so at most one value
        // reaches the cache and the tab time.
        viewModel.journeyFastestTime(tab.name, viewModel.res).collect { value ->
            viewModel.tabTimes[tab] = value
            // The cache write happens on the collecting dispatcher; only the tab time assignment
            // is switched to main.
            withContext(viewModel.coroutineDispatcher.main) {
                viewModel._tabTime.value = Event(tab to value)
            }
            scope.cancel()
        }
    }
}
