package com.`is`.android.views.home.bottomsheet.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.core.feature.home.HomeItem
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace

/**
 * Home item to display a section about a favorite place that isn't set
 */
data class UnsetFavorite(
    @StringRes val titleRes: Int,
    val favoriteIcon: FavoritePlace.Icon,
    override val cardOptions: HomeItem.CardOptions? = null,
) : HomeItem(), HomeItem.Card {
    /**
     * Computed once from favoriteIcon at construction, so assigning icon later does not follow
     * favoriteIcon and is ignored by equality checks.
     */
    @DrawableRes
    var icon: Int = FavoritesFactory.getHomeDisplayIcon(favoriteIcon)

    /**
     * Identity is loose so the list diff can animate a slot changing between unset, set and recent
     * rather than removing and inserting it.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean {
        // Any unset favorite, favorite or recent item counts as the same item
        return newItem is UnsetFavorite || newItem is Favorite || newItem is Recent
    }

    /**
     * Content compares every constructor field but not icon, which is derived from favoriteIcon.
     */
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        newItem is UnsetFavorite &&
            favoriteIcon == newItem.favoriteIcon &&
            titleRes == newItem.titleRes &&
            cardOptions == newItem.cardOptions
}
