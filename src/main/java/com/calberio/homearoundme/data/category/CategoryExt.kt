/*
 * Maps each ProximityFilters.Category to what the around-me screen needs to show it: a color and
 * icon resource pair, a display-name string resource, and a transport Modes value. Each function
 * returns an exhaustive when over the enum with no else branch, so a new category fails to compile
 * until all three functions handle it. Several categories share resources or modes, and only the
 * mode mapping can yield null.
 */
package com.calberio.homearoundme.data.category

import androidx.annotation.StringRes
import com.calberio.homearoundme.R
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.ProximityFilters.Category.*
import com.calberio.model.core.data.transport.Modes

// Returns the color resource and the icon resource of the category
fun ProximityFilters.Category.getColorResAndIconRes(): Pair<Int, Int> {
    // Pair.first is the color resource and Pair.second the drawable. RAPIDTRANSIT reuses the train
    // rapid-transit icon with its own color, while TRAIN_RAPIDTRANSIT takes the plain train color.
    return when (this) {
        PUBLICTRANSPORT -> Pair(R.color.mode_public_transport, R.drawable.ic_mode_public_transport_selectable)
        CARSHARING -> Pair(R.color.mode_carsharingstation, R.drawable.ic_mode_carsharingstation)
        BIKE -> Pair(R.color.mode_bike, R.drawable.ic_mode_bike_selectable)
        PARK -> Pair(R.color.mode_park, R.drawable.ic_mode_park_selectable)
        PARKANDRIDE -> Pair(R.color.mode_parkandride, R.drawable.ic_mode_parkandride_selectable)
        RAPIDTRANSIT -> Pair(R.color.mode_rer, R.drawable.ic_mode_train_rapidtransit_selectable)
        TRAIN_RAPIDTRANSIT -> Pair(R.color.mode_train, R.drawable.ic_mode_train_rapidtransit_selectable)
        TRAIN -> Pair(R.color.mode_train, R.drawable.ic_mode_train)
        RAILSHUTTLE -> Pair(R.color.mode_railshuttle, R.drawable.ic_mode_railshuttle)
        FUNICULAR -> Pair(R.color.mode_funicular, R.drawable.ic_mode_funicular)
        METRO -> Pair(R.color.mode_metro, R.drawable.ic_mode_metro_selectable)
        TRAM -> Pair(R.color.mode_tramway, R.drawable.ic_mode_tram_selectable)
        BUS -> Pair(R.color.mode_bus, R.drawable.ic_mode_bus_selectable)
        FREEFLOATING -> Pair(R.color.mode_scooter, R.drawable.ic_mode_scooter_selectable)
        SCOOTER -> Pair(R.color.mode_scooter, R.drawable.ic_mode_scooter_selectable)
        KICKSCOOTER -> Pair(R.color.mode_kickscooter, R.drawable.ic_mode_kickscooter_selectable)
        RIDESHARING -> Pair(R.color.mode_ridesharing, R.drawable.ic_mode_ridesharing_selectable)
        // Both categories share this one branch, so points of interest and places render
        // identically.
        POINTOFINTEREST, PLACE -> Pair(R.color.poi_place, R.drawable.ic_mode_place_selectable)
    }
}

/**
 * The annotation lets lint check that the returned Int is used where a string resource is
 * expected.
 */
@StringRes
fun ProximityFilters.Category.getNameRes(): Int {
    return when (this) {
        PUBLICTRANSPORT -> R.string.home_around_me_mode_filter_public_transport
        CARSHARING -> R.string.home_around_me_mode_filter_carsharing
        BIKE -> R.string.home_around_me_mode_filter_bike
        PARK -> R.string.home_around_me_mode_filter_park
        PARKANDRIDE -> R.string.home_around_me_mode_filter_parkandride
        RAPIDTRANSIT -> R.string.home_around_me_mode_filter_rapid_transit
        TRAIN_RAPIDTRANSIT -> R.string.home_around_me_mode_filter_train_rapid_transit
        TRAIN -> R.string.home_around_me_mode_filter_train
        RAILSHUTTLE -> R.string.home_around_me_mode_filter_railshuttle
        FUNICULAR -> R.string.home_around_me_mode_filter_funicular
        METRO -> R.string.home_around_me_mode_filter_metro
        TRAM -> R.string.home_around_me_mode_filter_tram
        BUS -> R.string.home_around_me_mode_filter_bus
        // From here the names use keys outside the home_around_me_mode_filter group, and PLACE and
        // POINTOFINTEREST below resolve to the same string.
        FREEFLOATING -> R.string.around_me_free_floating
        SCOOTER -> R.string.mode_scooter
        KICKSCOOTER -> R.string.mode_kickscooter
        RIDESHARING -> R.string.mode_ride_sharing
        PLACE -> R.string.poi_places
        POINTOFINTEREST -> R.string.poi_places
    }
}


/**
 * Returns null for exactly two categories, PLACE and POINTOFINTEREST, so callers must handle a
 * missing mode.
 */
fun ProximityFilters.Category.getCorrespondingMode(): Modes? {
    return when (this) {
        // PUBLICTRANSPORT folds into BUS, so the result cannot tell it apart from the BUS
        // category.
        PUBLICTRANSPORT -> Modes.BUS
        CARSHARING -> Modes.CARSHARING
        BIKE -> Modes.BIKE
        PARK -> Modes.PARK
        PARKANDRIDE -> Modes.PARKANDRIDE
        RAPIDTRANSIT -> Modes.RAPIDTRANSIT
        TRAIN_RAPIDTRANSIT -> Modes.TRAIN_RAPIDTRANSIT
        TRAIN -> Modes.TRAIN
        RAILSHUTTLE -> Modes.RAILSHUTTLE
        FUNICULAR -> Modes.FUNICULAR
        METRO -> Modes.METRO
        // The names differ here: the TRAM category maps to Modes.TRAMWAY.
        TRAM -> Modes.TRAMWAY
        BUS -> Modes.BUS
        // FREEFLOATING and SCOOTER both map to Modes.SCOOTER, matching their identical color and
        // icon pair.
        FREEFLOATING -> Modes.SCOOTER
        SCOOTER -> Modes.SCOOTER
        KICKSCOOTER -> Modes.KICKSCOOTER
        RIDESHARING -> Modes.RIDESHARING
        PLACE -> null
        POINTOFINTEREST -> null
    }
}
