/*
 * Fills a Xiti track builder for a journey detail page. The journey type picks both the event and
 * the third chapter from the transport, bike and ridesharing modes, while the type, first two
 * chapters and ticketing flag are fixed and the tags come from the repository's tag manager.
 */
package com.calberio.repository.journey.data

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

/**
 * Xiti page track for the journey detail screen; the event and third chapter depend on the journey type.
 */
internal class DefaultJourneyRepositoryTagJourneyClosure1x3(
    private val journeyType: String,
    private val repository: DefaultJourneyRepository,
) : (XitiTrackBuilder) -> Unit {
    override fun invoke(builder: XitiTrackBuilder) {
        // A type that matches none of the three modes gives an empty event instead of an error.
        builder.event = (
            when (journeyType) {
                RouteTabs.Itinerary.TRANSPORT.mode -> XitiChapters.ROUTE_DETAIL_TRANSPORT.value
                RouteTabs.Itinerary.BIKE.mode -> XitiChapters.ROUTE_DETAIL_BIKE.value
                RouteTabs.Itinerary.RIDESHARING.mode -> XitiChapters.ROUTE_DETAIL_CARSHARING.value
                else -> ""
            }
        )
        builder.type = XitiEvents.TYPE_PAGE.value
        builder.chapter1 = XitiChapters.ROUTE.value
        builder.chapter2 = XitiChapters.DETAIL.value
        // Unlike the event, an unmatched type leaves chapter3 null.
        builder.chapter3 = (
            when (journeyType) {
                RouteTabs.Itinerary.TRANSPORT.mode -> XitiChapters.TRANSPORT.value
                RouteTabs.Itinerary.BIKE.mode -> XitiChapters.BICYCLE.value
                RouteTabs.Itinerary.RIDESHARING.mode -> XitiChapters.CARSHARING.value
                else -> null
            }
        )
        builder.isTicketing = false
        // Tags are fetched on each invocation, so they reflect the tag manager's parameters at
        // tracking time.
        builder.tags = repository.sdkTagManager.getCustomParams()
    }
}
