/*
 * Home card for a recent POI with a display title.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.calberio.instantbase.model.poi.POI

data class Recent(
        val title: String,
        val poi: POI,
        override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem(), HomeItem.Card {

    override fun isTheSameAs(newItem: HomeItem): Boolean {
        // Any Favorite, UnsetFavorite or Recent counts as the same item whatever its fields, so
        // differences show up only through the content check, which needs a Recent with equal
        // title, poi and cardOptions.
        return (newItem is UnsetFavorite || newItem is Favorite || newItem is Recent)
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        return (newItem is Recent && title == newItem.title && poi == newItem.poi && cardOptions == newItem.cardOptions)
    }

}
