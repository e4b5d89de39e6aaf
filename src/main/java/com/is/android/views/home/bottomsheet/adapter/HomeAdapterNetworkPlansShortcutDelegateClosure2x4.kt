/*
 * Sets which plan rows the network-maps shortcut card shows, using the item's three flags, and
 * then applies its card options if it has any. The payload list is ignored.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.applyOptionsToView
import com.`is`.android.databinding.HomeBottomSheetItemNetworkPlansShortcutBinding

internal class HomeAdapterNetworkPlansShortcutDelegateClosure2x4(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<NetworkMapsShortcut, HomeBottomSheetItemNetworkPlansShortcutBinding>
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        viewHolder.binding.apply {
            // GONE removes a row from the layout entirely, so any hidden row takes up no space and
            // the rows that remain close up.
            generalPlansLayout.visibility =
                if (viewHolder.item.hasSchematic) View.VISIBLE else View.GONE
            localPlansLayout.visibility = if (viewHolder.item.hasLocal) View.VISIBLE else View.GONE
            regionalPlansLayout.visibility =
                if (viewHolder.item.hasRegional) View.VISIBLE else View.GONE
        }
        viewHolder.item.cardOptions?.let {
            it.applyOptionsToView(viewHolder.binding.itemContainer)
        }
    }
}
