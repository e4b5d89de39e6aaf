/*
 * Binds each section row by handing the holder's current JourneyItem.Section to its
 * ResultItemSectionBinding, whose layout renders the section.
 */
package com.calberio.route.ui.result

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.databinding.ResultItemSectionBinding

internal object ResultAdapterSectionDelegateClosure2 : (AdapterDelegateViewBindingViewHolder<JourneyItem.Section, ResultItemSectionBinding>) -> Unit {
    override fun invoke(holder : AdapterDelegateViewBindingViewHolder<JourneyItem.Section, ResultItemSectionBinding>) {
        // The block runs on each bind, so a recycled holder shows its newly assigned item.
        holder.bind {
            holder.binding.section = holder.item
        }
    }
}
