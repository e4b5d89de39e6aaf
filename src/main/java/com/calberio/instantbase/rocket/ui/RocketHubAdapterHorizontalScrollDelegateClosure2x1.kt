/*
 * Bind step for a horizontal-scroll row: on each bind it points the row's inner RecyclerView at
 * the shared horizontal adapter and hands that adapter the item's child list. The payload list is
 * ignored, so every bind replaces the items in full.
 */
package com.calberio.instantbase.rocket.ui

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.rocket.HorizontalRecyclerItem
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.instantbase.rocket.databinding.RocketHorizontalRecyclerItemBinding
import com.`is`.android.sharedextensions.dp2px
import com.rubensousa.decorator.LinearMarginDecoration

internal class RocketHubAdapterHorizontalScrollDelegateClosure2x1(
    private val holder: AdapterDelegateViewBindingViewHolder<HorizontalRecyclerItem, RocketHorizontalRecyclerItemBinding>,
    private val horizontalAdapter: AsyncListDifferDelegationAdapter<RocketHubItem>
) : (List<Any?>) -> Unit {
    override fun invoke(it: List<Any?>) {

        holder.binding.apply {
            rootView.adapter = horizontalAdapter
            horizontalAdapter.setItems(holder.item.items)
            // Holders are reused, so without this check every rebind would stack another 8dp side
            // margin on the same list.
            if (rootView.itemDecorationCount == 0) {
                val margin = holder.context.dp2px(8)
                rootView.addItemDecoration(LinearMarginDecoration(leftMargin = margin, rightMargin = margin))
            }
        }
    }
}
