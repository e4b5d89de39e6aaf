/*
 * Binds a CarSharingStation to its row whenever the adapter-delegate holder is bound. It passes
 * the item to the binding's data, then shows the vehicle count as a plural string only when the
 * count is above zero.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCarSharingStationBinding

/**
 * Proximity Car Sharing Station List
 * @param holder - Holder to a CarSharingStation
 */
internal class AroundMeAdapterCarSharingDelegateV2Closure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<CarSharingStation, AroundMeBottomSheetItemCarSharingStationBinding>
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        with(holder) {
            with(binding) {

                binding.setData(item)

                // With zero vehicles the view is hidden, but its text is still set. A count of 3
                // picks the plural form for 3 and fills it with 3.
                vehicleCount.isVisible = item.vehicleCount > 0
                vehicleCount.text = with(binding.root.context) {
                    val count = item.vehicleCount
                    resources.getQuantityString(R.plurals.vehicles_count, count, count)
                }
            }
        }
    }
}
