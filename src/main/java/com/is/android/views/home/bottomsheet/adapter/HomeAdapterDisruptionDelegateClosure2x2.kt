/*
 * Binds a DisruptionHomeItem to its view holder by handing it to the data binding, then applying
 * any card options to the item container. The incoming list is never read.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.applyOptionsToView
import com.`is`.android.databinding.HomeBottomSheetItemDisruptionsBinding

internal class HomeAdapterDisruptionDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<DisruptionHomeItem, HomeBottomSheetItemDisruptionsBinding>,
) : Function1<List<Any>, Unit> {
    override fun invoke(it: List<Any>) {
        holder.binding.data = holder.item

        // When the options are null nothing is applied, and nothing is reset on a reused view.
        holder.item.cardOptions?.let {
            it.applyOptionsToView(holder.binding.itemContainer)
        }
    }
}
