/*
 * Bind callback for the guidance card. The item goes to the data-binding variable, and the
 * bindings run at once rather than on the next frame. Payloads are ignored, and card options are
 * applied to the container last.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.applyOptionsToView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.`is`.android.databinding.HomeBottomSheetItemGuidingRoadmapBinding

/**
 * Binds the ongoing guidance card: the time left on the current step.
 */
internal class HomeAdapterGuidingDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<GuidingRoadMapJourney, HomeBottomSheetItemGuidingRoadmapBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.data = holder.item
        holder.binding.executePendingBindings()
        holder.item.cardOptions?.applyOptionsToView(holder.binding.itemContainer)
    }
}
