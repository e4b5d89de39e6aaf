/*
 * Removes saved-journey entries from the home list: the favourite journeys header and every
 * journey card.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.Journey
import com.`is`.android.views.home.bottomsheet.adapter.JourneyHeader
import com.`is`.android.views.home.bottomsheet.adapter.JourneyType

/**
 * Without saved journeys, their header and cards leave the list.
 */
internal object HomeBottomSheetViewModelGetSavedRoadMapJourneysClosure4 : (MutableList<HomeItem>) -> Unit {
    override fun invoke(homeItems: MutableList<HomeItem>) {
        // Removes every Journey item whatever its header, but among headers only the one of type
        // FAVORITE; other headers stay in place.
        homeItems.removeAll { (it is JourneyHeader && it.type == JourneyType.FAVORITE) || it is Journey }
    }
}
