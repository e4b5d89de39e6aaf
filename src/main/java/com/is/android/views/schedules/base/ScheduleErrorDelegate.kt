/*
 * Renders items whose type code is 13 as a full-screen error, with text and image taken from the
 * item and a visible refresh button. A tap on the button is forwarded to the optional
 * SchedulesErrorClickListener.
 */
package com.`is`.android.views.schedules.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.`is`.android.databinding.RecyclerViewFullScreenItemBinding

open class ScheduleErrorDelegate(private val clickListener: SchedulesErrorClickListener?): ScheduleAdapterDelegate<ScheduleAdapterItem, ErrorViewHolder>() {
    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int): Boolean =
        items[position] is ScheduleAdapterItem && (items[position] as ScheduleAdapterItem).type == 13

    override fun onCreateViewHolder(parent: ViewGroup): ErrorViewHolder =
        ErrorViewHolder(RecyclerViewFullScreenItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        item: ScheduleAdapterItem,
        viewHolder: ErrorViewHolder,
        payloads: MutableList<Any>
    ) {
        // When errorTextRes is null, setText is skipped and the text view keeps whatever it
        // already holds.
        item.errorTextRes?.let { viewHolder.binding.text.setText(it) }

        item.errorImageRes?.let {
            viewHolder.binding.image.setImageResource(it)
            viewHolder.binding.image.visibility = View.VISIBLE
        } ?: run {
            viewHolder.binding.image.visibility = View.GONE
        }

        // The click handler is attached only when a listener was supplied, but the button is made
        // visible in either case.
        clickListener?.let { viewHolder.binding.refreshButton.setOnClickListener { clickListener.onRefreshErrorClicked() } }
        viewHolder.binding.refreshButton.visibility = View.VISIBLE
    }

    override fun getSection(item: IScheduleAdapterItem): Int {
        return -1
    }
}
