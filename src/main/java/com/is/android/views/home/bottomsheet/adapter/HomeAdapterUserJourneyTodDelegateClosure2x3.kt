/*
 * Runs on every bind of a TOD journey row and ignores payloads. It binds the item and applies any
 * card options to the container. The binding gets a lifecycle owner only the first time.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.lifecycle.LifecycleOwner

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.applyOptionsToView
import com.`is`.android.databinding.HomeBottomSheetItemUserJourneyTodBinding

/** Binds a TOD journey item and attaches the view lifecycle owner once. */
internal class HomeAdapterUserJourneyTodDelegateClosure2x3(
    private val holder: AdapterDelegateViewBindingViewHolder<UserJourneyTod, HomeBottomSheetItemUserJourneyTodBinding>,
    private val viewLifecycleOwner: LifecycleOwner,
) : (List<*>) -> Unit {
    override fun invoke(payloads: List<*>) {
        holder.binding.data = holder.item
        holder.item.cardOptions?.applyOptionsToView(holder.binding.itemContainer)
        // A reused holder keeps its first owner, and later binds never replace it.
        if (holder.binding.lifecycleOwner == null) {
            holder.binding.lifecycleOwner = viewLifecycleOwner
        }
    }
}
