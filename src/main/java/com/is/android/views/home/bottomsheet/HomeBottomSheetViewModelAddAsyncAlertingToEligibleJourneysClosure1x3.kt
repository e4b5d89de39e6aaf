/*
 * Marks favorite journeys that have traffic alerting in a mutable home list by replacing each
 * matching Journey item with a copy whose hasAlertDisruption is true.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.Journey

internal class HomeBottomSheetViewModelAddAsyncAlertingToEligibleJourneysClosure1x3(
    private val journeysWithAlerting: List<String>,
) : (MutableList<HomeItem>) -> Unit {
    override fun invoke(homeItems: MutableList<HomeItem>) {
        // Ids with no matching Journey are skipped; for a repeated id, the copy replaces whichever
        // item equals the first match.
        journeysWithAlerting.forEach { journeyId ->
            (homeItems.firstOrNull { it is Journey && it.id == journeyId } as? Journey)?.run { copy(hasAlertDisruption = true).let { homeItems.indexOf(this).takeIf { index -> index != -1 }?.let { index -> homeItems[index] = it } } }
        }
    }
}
