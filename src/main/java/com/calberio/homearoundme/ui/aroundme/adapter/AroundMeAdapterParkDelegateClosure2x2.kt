/*
 * Binds a Park item into its row when invoked; the payload list is ignored, so every bind resets
 * all data.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkBinding

internal class AroundMeAdapterParkDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<Park, AroundMeBottomSheetItemParkBinding>
) : (List<*>) -> Unit {

    override operator fun invoke(it: List<*>) {
        // The item is read from the holder at call time, so the latest bound park is shown.
        holder.binding.setData(holder.item)
    }
}
