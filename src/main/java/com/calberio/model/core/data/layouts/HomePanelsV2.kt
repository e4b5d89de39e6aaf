/*
 * Panel kinds used by the newer home widget setup; LayoutItems.HomeWidgets refers to them through
 * its Live and Default entries.
 */
package com.calberio.model.core.data.layouts

enum class HomePanelsV2 {
    ONGOING_TRIPS,
    INCOMING_TRIPS,
    FAVOURITE_PLACES,
    FAVOURITE_BIKESHARINGSTATION,
    SAVED_ROADMAPS,
    SAVED_ROADMAPS_V2,
    RECENT_ROADMAP,
    FAVOURITE_SCHEDULES,
    TOD_TRIPS,
    ETICKET_IN_USE,
    PROPOSED_RIDESHARING_TRIPS,
    ACTIVE_RIDESHARING_TRIPS,
    NETWORK_MAPS,
    NEWS_FEED,
    CONFIGURATION
}
