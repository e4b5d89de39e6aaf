/*
 * Builds a list adapter that diffs detail info items off the main thread and binds each one to a
 * view-binding row. Each row shows the item's title and value as text.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.model.core.data.serveractionsviews.DetailInfoItem
import com.`is`.android.databinding.CarVehicleDetailInfoItemBinding
import java.util.Locale

internal fun infoVehicleAdapter() = AsyncListDifferDelegationAdapter(CarDetailInfoDiffCallback, vehicleDelegate())

/**
 * The delegate takes and renders DetailInfoItem only; inflation passes false so the list, not the
 * inflater, attaches the row to its parent.
 */
private fun vehicleDelegate() = adapterDelegateViewBinding<DetailInfoItem, DetailInfoItem, CarVehicleDetailInfoItemBinding>(
    { inflater, root -> CarVehicleDetailInfoItemBinding.inflate(inflater, root, false) }
) {

    bind {
        // The text is resolved with the row's context, then only a leading lowercase character is
        // titlecased in the default locale: "diesel" becomes "Diesel", "ABS" is unchanged, and an
        // empty string stays empty.
        binding.title.text = item.title.getString(context).toString().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
        binding.description.text = item.value.getString(context).toString().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
    }
}
