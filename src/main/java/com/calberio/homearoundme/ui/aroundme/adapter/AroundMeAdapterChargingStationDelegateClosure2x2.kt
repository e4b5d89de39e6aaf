/*
 * Binds a ChargingStation row by setting the item on the binding and working out how many stations
 * count as available. It writes that number as a plural string, coloured red when it is zero and
 * green otherwise.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemChargingStationBinding
import com.`is`.android.sharedextensions.getCompatColor

/**
 * Around Me V2 -- Charging Station List
 * @param holder - Holder to a ChargingStation
 */
internal class AroundMeAdapterChargingStationDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<ChargingStation, AroundMeBottomSheetItemChargingStationBinding>
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        with(holder) {
            with(binding) {

                binding.setData(item)

                // An availability of -1 means it is not set, so capacity is used instead. For
                // example, availability -1 with capacity 4 shows 4, while availability 0 stays 0.
                val availability = item.availability
                    .takeUnless { it == -1 } // if availability not set, use capacity as availability
                    ?: item.capacity

                binding.nbStation.text = with(binding.root.context) {
                    resources.getQuantityString(
                        R.plurals.proximity_chargingstation_indicator_available_station_value,
                        availability,
                        availability
                    )
                }

                // The colour follows the derived number, so unset availability with capacity 0
                // also shows red.
                val availabilityColor =
                    if (availability == 0) R.color.real_time_red else R.color.real_time_green
                binding.nbStation.setTextColor(
                    binding.root.context.getCompatColor(
                        availabilityColor
                    )
                )
            }
        }
    }
}
