/*
 * Runs on every bind of an unset-favorite row and ignores payloads. It resolves the item's title
 * resource to text and formats that text into a description string. It stores the description on
 * the item, then binds the item and applies any card options to the container.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.applyOptionsToView
import com.`is`.android.R
import com.`is`.android.databinding.HomeBottomSheetItemUnsetFavoriteBinding

/** Binds an unset favorite item, setting its accessibility description and card options. */
internal class HomeAdapterUnsetFavoriteDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<UnsetFavorite, HomeBottomSheetItemUnsetFavoriteBinding>,
) : (List<*>) -> Unit {
    override fun invoke(payloads: List<*>) {
        val favoriteType = holder.context.getString(holder.item.titleRes)
        // The resolved title text fills the single format argument of the description resource.
        val description = holder.context.getString(R.string.home_bottom_sheet_favorite_item_description_undefined, favoriteType)
        holder.item.accessibilityDescription = description
        holder.binding.data = holder.item
        // When cardOptions is null, the container keeps its current styling.
        holder.item.cardOptions?.applyOptionsToView(holder.binding.itemContainer)
    }
}
