/*
 * Keeps the rows last given to setSourceItems apart from the rows shown, so a filter always starts
 * from them. LocalitiesFilter, built on this adapter, reads stop rows through itemsSrc and returns
 * its matches through setFilteredData. setFilteredData then shows the matches, restores the source
 * rows when the text is empty, or asks the view for its empty-results state.
 */
package com.`is`.android.views.schedules.localities

import android.text.TextUtils
import android.widget.Filter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleDelegationAdapter
import com.`is`.android.views.schedules.stops.v2.StopsAdapterItem

/**
 * The multi-search list (stops, lines and localities by section). Its filter searches the stop rows
 * (type 3) locally or, on a network with remote stop areas, on the server.
 */
class LocalitiesAdapter<T : IScheduleAdapterItem>(
    adapterDelegatesManager: AdapterDelegatesManager<List<T>>,
    private val localitiesView: ILocalitiesView
) : ScheduleDelegationAdapter<T>(adapterDelegatesManager) {

    private val localitiesFilter = LocalitiesFilter(this)
    private var sourceItems: List<T> = emptyList()

    override fun getFilter(): Filter = localitiesFilter

    /** The rows the filter starts from. */
    fun setSourceItems(items: List<T>) {
        sourceItems = items
        setItems(items)
    }

    /**
     * Returns only the stop rows of the given type: itemsSrc(3) skips section titles and line or
     * locality rows.
     */
    fun itemsSrc(itemType: Int): List<StopsAdapterItem> =
        sourceItems.filterIsInstance<StopsAdapterItem>().filter { it.type == itemType }

    @Suppress("UNCHECKED_CAST")
    fun setFilteredData(stops: List<StopsAdapterItem>) {
        filteredItems = stops as List<T>
        when {
            TextUtils.isEmpty(filterText) -> setItems(sourceItems)
            stops.isEmpty() -> localitiesView.showEmptySearchResults()
            else -> setItems(stops as List<T>)
        }
    }

    fun getItem(position: Int): IScheduleAdapterItem? = getItems()?.getOrNull(position)
}
