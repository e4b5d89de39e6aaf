/*
 * Adapter delegate that renders stop-area rows: it claims items of types 3 and 4, inflates a row
 * that carries the optional menu listener, and on bind highlights the search text in the stop
 * name, binds the row and sets the shared click listener.
 */
package com.`is`.android.views.schedules.stops.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.`is`.android.databinding.SchedulesStopsItemV2Binding
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.MenuClickListener
import com.`is`.android.views.schedules.base.ScheduleAdapterDelegate
import com.`is`.android.views.schedules.base.StopAreaViewHolder

class StopsDelegate(
        private val clickListener: View.OnClickListener,
        private val menuClickListener: MenuClickListener? = null
) : ScheduleAdapterDelegate<StopsAdapterItem, StopAreaViewHolder>() {
    override fun isForViewType(item: IScheduleAdapterItem, items: List<IScheduleAdapterItem>, position: Int): Boolean {
        // Reads items[position] rather than item; any non-stop item or other type returns false,
        // leaving it to other delegates.
        val stopsAdapterItem = items[position] as? StopsAdapterItem
        return stopsAdapterItem != null && (stopsAdapterItem.type == 3 || stopsAdapterItem.type == 4)
    }

    override fun onCreateViewHolder(parent: ViewGroup): StopAreaViewHolder =
            StopAreaViewHolder(SchedulesStopsItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false), menuClickListener)

    override fun onBindViewHolder(item: StopsAdapterItem, viewHolder: StopAreaViewHolder, payloads: List<Any>) {
        // Items without a stop area skip all binding, including the click listener.
        item.stopArea?.let { stopArea ->
            highlightSearchedText(item.filterText, stopArea.name, viewHolder.binding.name)
            viewHolder.bindView(item)
            viewHolder.itemView.setOnClickListener(clickListener)
        }
    }

    /**
     * Every stop row falls into section 0.
     */
    override fun getSection(item: IScheduleAdapterItem): Int = 0

}
