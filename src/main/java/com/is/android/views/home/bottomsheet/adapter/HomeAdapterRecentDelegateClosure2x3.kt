/*
 * Runs on every bind of a recent row and ignores payloads. It builds a spoken description from a
 * resource prefix, a space, the item's title and a period, then binds the item and styles the
 * container.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.applyOptionsToView
import com.`is`.android.R
import com.`is`.android.databinding.HomeBottomSheetItemRecentBinding

/** Binds a recent item, setting its accessibility description and card options. */
internal class HomeAdapterRecentDelegateClosure2x3(
    private val holder: AdapterDelegateViewBindingViewHolder<Recent, HomeBottomSheetItemRecentBinding>,
) : (List<*>) -> Unit {
    override fun invoke(payloads: List<*>) {
        val description = holder.context.getString(R.string.home_bottom_sheet_recent_item_description) + " " + holder.item.title + "."
        // The description is stored on the item before the item reaches the binding, so bound
        // views can read it.
        holder.item.accessibilityDescription = description
        holder.binding.data = holder.item
        holder.item.cardOptions?.applyOptionsToView(holder.binding.itemContainer)
    }
}
