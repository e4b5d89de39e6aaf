/*
 * Builds a favourite-place card from an IFavoritePlace, resolving its POI and home icon through
 * FavoritesFactory. Identity and content checks are kept apart: any favourite-style item counts as
 * the same item, and only the content check tells two of them apart.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.calberio.instantbase.model.poi.POI
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

data class Favorite(
    val id: String,
    val favoriteIcon: FavoritePlace.Icon,
    val title: String,
    val poi: POI,

    override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem(), HomeItem.Card {
    /**
     * Construction fails with a NullPointerException when FavoritesFactory yields no POI, so a
     * favourite without a location never becomes a card.
     */
    constructor(favorite: IFavoritePlace<Any>) : this(
        id = favorite.favoriteId,
        favoriteIcon = favorite.picto,
        title = favorite.label,
        poi = FavoritesFactory.favoritePlaceToPoi(favorite) ?: throw NullPointerException("Item doesn't have a POI"),
    )

    /**
     * Set once from favoriteIcon at construction and declared outside the primary constructor, so
     * it takes no part in data-class equals, hashCode or copy.
     */
    var icon: Int = FavoritesFactory.getHomeDisplayIcon(favoriteIcon)

    /**
     * This ignores every field and returns true for any Favorite, UnsetFavorite or Recent.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean = newItem is UnsetFavorite || newItem is Favorite || newItem is Recent

    /**
     * id and icon are left out of this check.
     */
    override fun hasTheSameContentAs(newItem: HomeItem) =
        newItem is Favorite
                && this.favoriteIcon == newItem.favoriteIcon
                && this.title == newItem.title
                && this.poi == newItem.poi
                && this.cardOptions == newItem.cardOptions
}
