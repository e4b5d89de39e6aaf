/*
 * Callback for the e-ticket count. It posts a pair of the ETICKET_IN_USE panel ordinal and the
 * count, so reordering the HomePanels entries changes the key that is sent.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.sdk.result.Event

/**
 * Reports the count of e-tickets in use to the bottom bar badge, as the first load does.
 */
internal class HomeBottomSheetViewModelRefreshCardsClosure1x1x6x1(private val viewModel: HomeBottomSheetViewModel) : (Int) -> Unit {
    override fun invoke(count: Int) {
        viewModel._bottomBarNotification.postValue(Event(HomePanels.ETICKET_IN_USE.ordinal to count))
    }
}
