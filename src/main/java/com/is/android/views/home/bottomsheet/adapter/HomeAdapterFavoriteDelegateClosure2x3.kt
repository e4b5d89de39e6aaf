/*
 * Binds a Favorite to its view holder, tints the icon background by icon kind and applies any card
 * options. The accessibility text is set on the item before the item reaches the binding, so the
 * bound views see the new text.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.applyOptionsToView
import com.`is`.android.R
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteBinding
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.getThemeColorStateList

internal class HomeAdapterFavoriteDelegateClosure2x3(
    private val holder: AdapterDelegateViewBindingViewHolder<Favorite, HomeBottomSheetItemFavoriteBinding>,
) : Function1<List<Any>, Unit> {
    override fun invoke(it: List<Any>) {
        // For the title Office this gives the localized prefix, then a space, then "Office.".
        holder.item.accessibilityDescription =
            holder.context.getString(R.string.home_bottom_sheet_favorite_item_description) + " " + holder.item.title + "."

        holder.binding.data = holder.item
        holder.binding.appCompatImageView.backgroundTintList = when (holder.item.favoriteIcon) {
            // Home and work icons take the theme's network secondary colour, and all other icons
            // use the favorite colour resource.
            FavoritePlace.Icon.HOME, FavoritePlace.Icon.WORK ->
                holder.context.getThemeColorStateList(R.attr.networkSecondaryColor)
            else -> holder.context.getCompatColorList(R.color.favorite)
        }

        holder.item.cardOptions?.let {
            it.applyOptionsToView(holder.binding.itemContainer)
        }
    }
}
