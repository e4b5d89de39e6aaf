/*
 * Contract for a source of home items tied to one home panel. It loads items asynchronously as a
 * Result, may adjust each item's card options using its neighbours, filters items, and may add
 * adapter delegates, with none by default.
 */
package com.calberio.core.feature.home

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.layouts.HomePanels
import com.ncapdevi.fragnav.NavigationFragment

interface HomeItemDelegate {

    val homePanelName: HomePanels

    suspend fun getAdapterItems(): Result<List<HomeItem>>

    fun setCustomCardOptions(items: List<HomeItem>,
                             currentIndex: Int,
                             topListHomeItem: HomeItem?,
                             bottomListHomeItem: HomeItem?)

    fun getCustomDelegates(fragment: NavigationFragment) = listOf<AdapterDelegate<List<HomeItem>>>()

    fun getFilter(item: HomeItem): Boolean
}
