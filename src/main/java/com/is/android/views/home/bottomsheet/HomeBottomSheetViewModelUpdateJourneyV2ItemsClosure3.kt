/*
 * Edits the home item list in place by removing the header and journey cards of one JourneyType.
 * Other types and all other item kinds remain, and a type that was never shown leaves the list
 * unchanged.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.JourneyHeader
import com.`is`.android.views.home.bottomsheet.adapter.JourneyType
import com.`is`.android.views.home.bottomsheet.adapter.JourneyV2

/**
 * Without journeys of the given type, their header and cards leave the list.
 */
internal class HomeBottomSheetViewModelUpdateJourneyV2ItemsClosure3(private val type: JourneyType) : (MutableList<HomeItem>) -> Unit {
    override fun invoke(homeItems: MutableList<HomeItem>) {
        homeItems.removeAll { (it is JourneyHeader && it.type == type) || (it is JourneyV2 && it.type == type) }
    }
}
