/*
 * Swaps the saved journeys in the home list in place: drops the favorite-type journey header and
 * every Journey, then adds the captured list.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.Journey
import com.`is`.android.views.home.bottomsheet.adapter.JourneyHeader
import com.`is`.android.views.home.bottomsheet.adapter.JourneyType

internal class HomeBottomSheetViewModelGetSavedRoadMapJourneysClosure3(
    private val list: List<HomeItem>) : (MutableList<HomeItem>) -> Unit {

    override fun invoke(homeItems: MutableList<HomeItem>) {
        homeItems.removeAll { (it is JourneyHeader && it.type == JourneyType.FAVORITE) || it is Journey }
        // The new items go to the end of the list, not where the removed ones stood.
        homeItems.addAll(list)
    }
}
