/*
 * Binds line rows for the list adapters. It claims only LinesAdapterItem rows of type 1 or 2 and
 * builds each LineViewHolder with the optional menu listener. On bind it fills the holder,
 * highlights the search text in the line's long name and attaches the shared click listener, which
 * finds the tapped line from the view.
 */
package com.`is`.android.views.schedules.lines.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.`is`.android.databinding.LineItemV2Binding
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.LineViewHolder
import com.`is`.android.views.schedules.base.MenuClickListener
import com.`is`.android.views.schedules.base.ScheduleAdapterDelegate

/**
 * Line rows: type 1 for a line, 2 for a recent line (which gets the menu).
 */
class LinesDelegate(
    private val clickListener: View.OnClickListener,
    private val menuClickListener: MenuClickListener? = null
) : ScheduleAdapterDelegate<LinesAdapterItem, LineViewHolder>() {

    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int): Boolean =
        item is LinesAdapterItem && (item.type == 1 || item.type == 2)

    override fun onCreateViewHolder(parent: ViewGroup): LineViewHolder =
        LineViewHolder(LineItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false), menuClickListener)

    override fun onBindViewHolder(item: LinesAdapterItem, viewHolder: LineViewHolder, payloads: MutableList<Any>) {
        // A row without a line is left unbound; the return also lets item.line be used as non-null
        // below.
        item.line ?: return
        viewHolder.bindView(item)
        highlightSearchedText(item.filterText, item.line.lname, viewHolder.binding.lineName)
        viewHolder.itemView.setOnClickListener(clickListener)
    }

    override fun getSection(item: IScheduleAdapterItem): Int = 1
}
