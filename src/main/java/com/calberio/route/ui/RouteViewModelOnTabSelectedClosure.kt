/*
 * Sends analytics for a selected itinerary tab in three steps: a Xiti page view, a Mixpanel filter
 * event, then a batch event. Bike, ridesharing and transport tabs each map to their own page,
 * chapter and batch names; any other tab gets empty page and chapter strings and no batch event.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.layouts.RouteTabs.Itinerary
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.trackbuilder.extras

internal class RouteViewModelOnTabSelectedClosure(private val tab: RouteTabs.Itinerary) :
    (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        // Any tab other than the three listed yields an empty page name, which is still passed to
        // xiti below.
        val xitiTabPage = when (tab) {
            Itinerary.BIKE -> XitiChapters.ROUTE_RESULT_BIKE.value
            Itinerary.RIDESHARING -> XitiChapters.ROUTE_RESULT_CARSHARING.value
            Itinerary.TRANSPORT -> XitiChapters.ROUTE_RESULT_TRANSPORT.value
            else -> ""
        }
        val xitiTabChapter = when (tab) {
            Itinerary.BIKE -> XitiChapters.BICYCLE.value
            Itinerary.RIDESHARING -> XitiChapters.CARSHARING.value
            Itinerary.TRANSPORT -> XitiChapters.TRANSPORT.value
            else -> ""
        }
        track.xiti(xitiTabPage) {
            chapter1 = XitiChapters.ROUTE.value
            chapter2 = XitiChapters.RESULT.value
            chapter3 = xitiTabChapter
        }
        // The category comes from the tab's own mode rather than a mapped name, so every tab sends
        // this event.
        track.mixpanel(Events.RI_FILTER.value) {
            extras = extras {
                extra(Events.RI_CATEGORY.value to tab.mode)
            }
        }
        // A null here skips the batch call, for example for a tab other than bike, ridesharing or
        // transport.
        when (tab) {
            Itinerary.BIKE -> Events.TRIP_RESULTS_BIKE.value
            Itinerary.RIDESHARING -> Events.TRIP_RESULTS_RIDESHARING.value
            Itinerary.TRANSPORT -> Events.TRIP_RESULTS_TC.value
            else -> null
        }?.let {
            track.batch(it)
        }
    }
}
