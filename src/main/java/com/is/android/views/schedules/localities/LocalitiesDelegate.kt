/*
 * Binds locality rows. It claims only LocalitiesAdapterItem rows of type 5 or 6 and builds each
 * LocalityViewHolder with the optional menu listener. On bind it fills the holder, highlights the
 * search text in the locality name and attaches the shared click listener.
 */
package com.`is`.android.views.schedules.localities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.`is`.android.databinding.SchedulesLocalityItemBinding
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.LocalityViewHolder
import com.`is`.android.views.schedules.base.MenuClickListener
import com.`is`.android.views.schedules.base.ScheduleAdapterDelegate

/**
 * Locality rows: type 5, or 6 for a recent locality (which gets the menu).
 */
class LocalitiesDelegate(
    private val clickListener: View.OnClickListener,
    private val menuClickListener: MenuClickListener? = null
) : ScheduleAdapterDelegate<LocalitiesAdapterItem, LocalityViewHolder>() {

    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int): Boolean =
        item is LocalitiesAdapterItem && (item.type == 5 || item.type == 6)

    override fun onCreateViewHolder(parent: ViewGroup): LocalityViewHolder =
        LocalityViewHolder(SchedulesLocalityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), menuClickListener)

    override fun onBindViewHolder(item: LocalitiesAdapterItem, viewHolder: LocalityViewHolder, payloads: MutableList<Any>) {
        // A row without a locality stays unbound; the return also lets item.locality be used as
        // non-null below.
        item.locality ?: return
        viewHolder.bindView(item)
        highlightSearchedText(item.filterText, item.locality.name, viewHolder.binding.localityName)
        viewHolder.itemView.setOnClickListener(clickListener)
    }

    /**
     * Locality rows report section 2, while line rows report section 1.
     */
    override fun getSection(item: IScheduleAdapterItem): Int = 2
}
