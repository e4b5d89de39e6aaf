/*
 * Lists the panel kinds the home screen layout can hold; LayoutItems.homePanels carries a list of
 * them, which defaults to empty.
 */
package com.calberio.model.core.data.layouts

enum class HomePanels {
    ONGOING_TRIPS,
    INCOMING_TRIPS,
    FAVOURITE_PLACES,
    SAVED_ROADMAPS,
    SAVED_ROADMAPS_V2,
    RECENT_ROADMAP,
    GENERAL_DISRUPTIONS,
    FAVOURITE_SCHEDULE_DISRUPTIONS,
    FAVOURITE_LINE_DISRUPTIONS,
    FAVOURITE_NEAR_SCHEDULES,
    FAVOURITE_SCHEDULES,
    NEAR_STOPAREAS,
    TOD_TRIPS,
    ETICKET_IN_USE,
    PROPOSED_RIDESHARING_TRIPS,
    ACTIVE_RIDESHARING_TRIPS,
    NETWORK_MAPS
}
