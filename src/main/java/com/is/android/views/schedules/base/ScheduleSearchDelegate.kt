/*
 * Renders items whose type code is 14 as a full-screen message with a fixed text resource, an
 * optional image and the refresh button hidden. Its behaviour matches the empty-search delegate
 * except for the type code it claims.
 */
package com.`is`.android.views.schedules.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.`is`.android.databinding.RecyclerViewFullScreenItemBinding

open class ScheduleSearchDelegate(@StringRes private val textResource: Int, @DrawableRes private val imageDrawable: Int? = null): ScheduleAdapterDelegate<ScheduleAdapterItem, ErrorViewHolder>() {
    /**
     * Only an item of class ScheduleAdapterItem whose type is exactly 14 is handled here.
     */
    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int): Boolean =
        items[position] is ScheduleAdapterItem && (items[position] as ScheduleAdapterItem).type == 14

    override fun onCreateViewHolder(parent: ViewGroup): ErrorViewHolder =
        ErrorViewHolder(RecyclerViewFullScreenItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        item: ScheduleAdapterItem,
        viewHolder: ErrorViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.binding.text.setText(textResource)

        // Both branches set visibility, so a reused holder never keeps an image from another item.
        imageDrawable?.let {
            viewHolder.binding.image.setImageResource(it)
            viewHolder.binding.image.visibility = View.VISIBLE
        } ?: run {
            viewHolder.binding.image.visibility = View.GONE
        }

        // Search messages offer no retry, so the button from the shared layout is hidden.
        viewHolder.binding.refreshButton.visibility = View.GONE
    }

    override fun getSection(item: IScheduleAdapterItem): Int {
        return -1
    }
}
