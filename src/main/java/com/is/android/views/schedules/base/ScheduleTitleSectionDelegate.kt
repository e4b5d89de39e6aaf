/*
 * Binds section headers: items whose type code is 10 get their title resource resolved through the
 * row's context into the section name text.
 */
package com.`is`.android.views.schedules.base

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.SchedulesLinesSectionTitleItemBinding

class ScheduleTitleSectionDelegate: ScheduleAdapterDelegate<ScheduleAdapterItem, TitleSectionViewHolder>() {
    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int): Boolean =
        items[position] is ScheduleAdapterItem && (items[position] as ScheduleAdapterItem).type == 10

    override fun onCreateViewHolder(parent: ViewGroup): TitleSectionViewHolder =
        TitleSectionViewHolder(SchedulesLinesSectionTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        item: ScheduleAdapterItem,
        viewHolder: TitleSectionViewHolder,
        payloads: MutableList<Any>
    ) {
        // When titleRes is null, the header text is left as it was. A recycled holder can
        // therefore show a previous title.
        if (item.titleRes != null) {
            viewHolder.binding.textSectionName.text =
                viewHolder.itemView.context.getString(item.titleRes!!)
        }
    }

    override fun getSection(item: IScheduleAdapterItem): Int {
        // Returns -1, the same value as the other delegates here.
        return -1
    }
}
