/*
 * Builds the RecyclerView adapter for a car vehicle list, where one view-binding delegate renders
 * every CarVehicleItem. CarStationItemDiffCallback lets the async differ work out row changes
 * whenever a new list is submitted. The click listener is set once per view holder and reads the
 * item currently bound, so it reports the row's latest data. getAutonomy supplies the range text
 * shown in each row.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import android.content.res.Resources

import androidx.core.view.isVisible

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.util.FormatTools
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarVehicleItem
import com.`is`.android.databinding.CarVehicleItemBinding
import com.`is`.android.R
import com.`is`.android.sharedextensions.getCompatDrawable

fun carVehicleAdapter(
    onItemClicked: (item: CarVehicleItem) -> Unit
) = AsyncListDifferDelegationAdapter(CarStationItemDiffCallback, vehicleDelegate(onItemClicked))

private fun vehicleDelegate(onItemClicked: (item: CarVehicleItem) -> Unit) =
    adapterDelegateViewBinding<CarVehicleItem, CarVehicleItem, CarVehicleItemBinding>(
        { inflater, root -> CarVehicleItemBinding.inflate(inflater, root, false) }
    ) {
        binding.root.setOnClickListener {
            onItemClicked(item)
        }
        bind {
            val resources = context.resources
            // A boolean resource chooses between the rounded card and a flat grey background, so
            // the style can vary by resource configuration.
            if (resources.getBoolean(R.bool.car_sharing_list_vehicle_v2))
                binding.root.background = context.getCompatDrawable(R.drawable.bg_rounded_card)
            else
                binding.root.setBackgroundColor(context.getColor(R.color.grey_100))
            // The title prefers brand and model together, e.g. brand "A" and model "B" give "A B".
            // Failing that it uses whichever one is present, and the name if neither is.
            binding.vehicle.text =
                if (item.model != null && item.brand != null) "${item.brand} ${item.model}"
                else if (item.brand != null) item.brand
                else if (item.model != null) item.model
                else item.name

            binding.vehicleName.text = item.name
            binding.description.text = item.description
            binding.description.isVisible = item.description != null
            binding.distance.isVisible = item.distance != null
            binding.autonomy.isVisible = item.autonomy != null
            binding.autonomy.text = item.getAutonomy(resources)

            binding.plate.isVisible = item.plate != null
            binding.plate.text = item.plate
            item.distance?.let {
                binding.distance.text = FormatTools.formatDistance(context, it.toLong(), true)
            }
            // A row is clickable only if one of its actions has PRIMARY type; with an empty action
            // list the row stays inert.
            binding.root.isClickable = item.typeActions.any { action -> action.type == Action.Type.PRIMARY }
        }
    }

/**
 * Autonomy takes precedence over battery level: autonomy 120 gives "120 km", otherwise battery 80
 * gives "80 %", and with neither the text is empty.
 */
internal fun CarVehicleItem.getAutonomy(resources: Resources): String {
    return autonomy?.let { "$it km" }
        ?: batteryLevel?.let { "$it %" }
        ?: ""
}
