/*
 * Shows a loading row for items whose type code is 12. It binds no data, because the inflated
 * layout is the whole display.
 */
package com.`is`.android.views.schedules.base

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.RecyclerViewLoadingItemBinding

class ScheduleLoadingDelegate: ScheduleAdapterDelegate<ScheduleAdapterItem, LoadingViewHolder>() {
    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int): Boolean =
        items[position] is ScheduleAdapterItem && (items[position] as ScheduleAdapterItem).type == 12

    override fun onCreateViewHolder(parent: ViewGroup): LoadingViewHolder =
        LoadingViewHolder(RecyclerViewLoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Binding is a no-op, so neither the item nor the payloads affect the view.
     */
    override fun onBindViewHolder(
        item: ScheduleAdapterItem,
        viewHolder: LoadingViewHolder,
        payloads: MutableList<Any>
    ) = Unit

    /**
     * -1 keeps the loading row out of section counting.
     */
    override fun getSection(item: IScheduleAdapterItem): Int {
        return -1
    }
}
