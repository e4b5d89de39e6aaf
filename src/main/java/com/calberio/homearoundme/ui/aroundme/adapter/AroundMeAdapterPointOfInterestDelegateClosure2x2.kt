/*
 * Binds a point-of-interest row. It copies the holder's current item into the binding's data
 * variable, then sets the icon to a circular drawable chosen by the item's sub-category id.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfInterest
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfInterestBinding

internal class AroundMeAdapterPointOfInterestDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<PointOfInterest, AroundMeBottomSheetItemPointOfInterestBinding>
) : Function1<List<Any>, Unit> {
    /**
     * The payload list is ignored, so a partial update still rebinds the whole row.
     */
    override fun invoke(it: List<Any>) {
        holder.binding.data = holder.item
        with(holder.binding.icon) {
            val drawable = holder.item.subCategory.id.getDrawableCircle(
                holder.context
            )
            setImageDrawable(drawable)
        }
    }
}
