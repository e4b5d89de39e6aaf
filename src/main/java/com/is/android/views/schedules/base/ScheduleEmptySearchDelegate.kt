/*
 * Renders list items whose type code is 15 as a full-screen message with fixed text, an optional
 * image and no refresh button. Its layout and ErrorViewHolder are the same ones used by the error
 * and search delegates.
 */
package com.`is`.android.views.schedules.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.`is`.android.databinding.RecyclerViewFullScreenItemBinding

open class ScheduleEmptySearchDelegate(@StringRes private val textResource: Int, @DrawableRes private val imageDrawable: Int? = null): ScheduleAdapterDelegate<ScheduleAdapterItem, ErrorViewHolder>() {
    /**
     * The check reads items[position] rather than the item argument, and 15 must not be reused by
     * another delegate in the same manager.
     */
    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int): Boolean =
        items[position] is ScheduleAdapterItem && (items[position] as ScheduleAdapterItem).type == 15

    override fun onCreateViewHolder(parent: ViewGroup): ErrorViewHolder =
        ErrorViewHolder(RecyclerViewFullScreenItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        item: ScheduleAdapterItem,
        viewHolder: ErrorViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.binding.text.setText(textResource)

        // Visibility is set in both branches because a recycled holder may still show an image
        // from an earlier bind.
        imageDrawable?.let {
            viewHolder.binding.image.setImageResource(it)
            viewHolder.binding.image.visibility = View.VISIBLE
        } ?: run {
            viewHolder.binding.image.visibility = View.GONE
        }

        // The shared layout has a refresh button that the error delegate shows, so it is hidden
        // here.
        viewHolder.binding.refreshButton.visibility = View.GONE
    }

    override fun getSection(item: IScheduleAdapterItem): Int {
        // -1 means the item is not counted as a section.
        return -1
    }
}
