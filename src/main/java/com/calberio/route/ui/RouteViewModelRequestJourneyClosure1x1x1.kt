package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the specified tab without a time to the tab time value.
 */
internal class RouteViewModelRequestJourneyClosure1x1x1(
    private val viewModel: RouteViewModel,
    private val tab: RouteTabs.Itinerary
) : suspend (CoroutineScope) -> Unit {
    /**
     * The paired null means no time is known for this tab yet.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Assigned with value rather than postValue, so it only takes effect when invoked on the
        // main thread.
        viewModel._tabTime.value = Event(tab to null)
    }
}
