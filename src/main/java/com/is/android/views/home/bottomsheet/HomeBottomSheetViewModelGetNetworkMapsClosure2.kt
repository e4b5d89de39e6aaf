/*
 * Rebuilds the network maps section of a home item list: it drops any existing header and
 * shortcut, then appends a new header and one shortcut flagging enabled tabs.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.R
import com.`is`.android.views.home.bottomsheet.adapter.NetworkMapsHeader
import com.`is`.android.views.home.bottomsheet.adapter.NetworkMapsShortcut

internal class HomeBottomSheetViewModelGetNetworkMapsClosure2(private val enabledTabs: List<String>) : (MutableList<HomeItem>) -> Unit {
    override fun invoke(homeItems: MutableList<HomeItem>) {
        // Removing first keeps repeated runs from duplicating the section.
        homeItems.removeAll { it is NetworkMapsShortcut || it is NetworkMapsHeader }
        homeItems.add(NetworkMapsHeader(R.string.home_bottom_sheet_header_network_plans))
        // enabledTabs of SCHEMATIC and REGIONAL gives flags true, false, true; matching is exact.
        homeItems.add(
            NetworkMapsShortcut(
                HomeItem.CardOptions.All(),
                enabledTabs.contains("SCHEMATIC"),
                enabledTabs.contains("LOCAL"),
                enabledTabs.contains("REGIONAL")
            )
        )
    }
}
