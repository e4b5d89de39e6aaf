/*
 * Shows a delegate-based list of stop items and narrows it by search text. The full list is kept
 * apart from what is displayed; the filter hands its result to setFilteredData, which shows the
 * full list, the filtered list or an empty state depending on filterText and the network's
 * remote-stop setting.
 */
package com.`is`.android.views.schedules.stops.v2

import android.text.TextUtils
import android.widget.Filter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleDelegationAdapter
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem
import java.util.Locale

class StopsAdapter<T : IScheduleAdapterItem>(
        adapterDelegatesManager: AdapterDelegatesManager<List<T>>,
        private val stopsView: IStopsView
) : ScheduleDelegationAdapter<T>(adapterDelegatesManager) {
    private val stopsFilter: StopsFilter = StopsFilter(this)
    /**
     * Unfiltered items last passed in; shown again when the search text is cleared.
     */
    private var stopsAdapterItems: List<T> = ArrayList()

    override fun getFilter(): Filter = stopsFilter

    fun setStopsAdapterItems(stopsAdapterItems: List<T>) {
        this.stopsAdapterItems = stopsAdapterItems
        setItems(stopsAdapterItems)
    }

    fun getStops(): List<T> = stopsAdapterItems as List<T>

    fun setFilteredData(stopAreas: List<T>) {
        filteredItems = stopAreas
        // With no search text and remote stop areas, the view shows its empty-search state and the
        // displayed items are left as they are.
        if (TextUtils.isEmpty(filterText) && NetworkIds.isRemoteStopAreas()) {
            stopsView.showEmptySearch()
            return
        }
        if (TextUtils.isEmpty(filterText)) {
            // If the full list was never set but items exist, the current items stay rather than
            // being replaced by an empty list.
            setItems(if (stopsAdapterItems.isEmpty() && items.orEmpty().isNotEmpty()) items else stopsAdapterItems)
            return
        }
        if (filteredItems.isNullOrEmpty()) stopsView.showEmptySearchResults()
        else setItems(filteredItems)
    }

    fun getItem(position: Int): IScheduleAdapterItem? {
        val size: Int = if (items == null) 0 else items!!.size
        // Out-of-range positions return null, including any position when items is null; with 3
        // items, position 3 gives null.
        return if (position in 0..size - 1) items!![position] else null
    }

    /**
     * The first letter of the stop area name, uppercased in the default locale; other item kinds
     * or a missing stop area give an empty string.
     */
    override fun getSectionName(position: Int): String =
            (getItem(position) as? StopsAdapterItem)?.run {
                stopArea?.run { name.take(1).uppercase(Locale.getDefault()) }
                        ?: ""
            } ?: ""

    // Collects the stop items of the given type
    fun itemsSrc(itemType: Int): List<T> {
        return items!!.filter {
            // The when subject is always StopsAdapterItem::class, so only StopsAdapterItem entries
            // whose type equals itemType are kept.
            when (StopsAdapterItem::class) {
                LinesAdapterItem::class -> it is LinesAdapterItem && it.type == itemType
                StopsAdapterItem::class -> it is StopsAdapterItem && it.type == itemType
                ScheduleAdapterItem::class -> it is ScheduleAdapterItem && it.type == itemType
                else -> false
            }
        }
    }
}
