/*
 * Base list adapter for schedule screens: an adapter delegates manager picks the view for each
 * item, and getItemsSrc reads the item list back narrowed to one item class and one type code. Its
 * own filter is null and its fast-scroll section name is empty.
 */
package com.`is`.android.views.schedules.base

import android.widget.Filter
import android.widget.Filterable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem
import com.`is`.android.views.schedules.stops.v2.StopsAdapterItem
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView

@Suppress("LeakingThis")
open class ScheduleDelegationAdapter<T: IScheduleAdapterItem>(delegate: AdapterDelegatesManager<List<T>>): ListDelegationAdapter<List<T>>(delegate), Filterable,
    FastScrollRecyclerView.SectionedAdapter {

    var filteredItems: List<T>? = null

    //TODO this should be handle in delegates
    @Suppress("UNCHECKED_CAST")
    final inline fun <reified E> getItemsSrc(@ScheduleItemType itemType: Int): List<T> =
        getItems().orEmpty().mapNotNull {
            // E is reified, so its class is compared at run time. For
            // getItemsSrc<StopsAdapterItem>(t), only StopsAdapterItem entries whose type equals t
            // survive. Any other E turns every item into null, which gives an empty list, as does
            // a null item list.
            when(E::class) {
                LinesAdapterItem::class -> (it as? LinesAdapterItem)?.takeIf { it.type == itemType }
                StopsAdapterItem::class -> (it as? StopsAdapterItem)?.takeIf { it.type == itemType }
                ScheduleAdapterItem::class -> (it as? ScheduleAdapterItem)?.takeIf { it.type == itemType }
                else -> null
            } as T?
        }

    var filterText: String? = null

    override fun getFilter(): Filter? = null

    override fun getSectionName(position: Int): String {
        return ""
    }
}
