/*
 * A shortcut card for network maps, flagged by which of the schematic, local and regional maps are
 * available.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.annotation.SuppressLint
import com.calberio.core.feature.home.HomeItem

data class NetworkMapsShortcut(
    override val cardOptions: HomeItem.CardOptions? = null,
    val hasSchematic: Boolean,
    val hasLocal: Boolean,
    val hasRegional: Boolean
    ) : HomeItem(), HomeItem.Card {
    override fun isTheSameAs(newItem: HomeItem): Boolean {
        // Any two NetworkMapsShortcut instances count as the same item.
        return newItem is NetworkMapsShortcut
    }

    /**
     * Reports equal content for any NetworkMapsShortcut, whatever its flags or cardOptions hold.
     */
    @SuppressLint("DiffUtilEquals")
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        newItem is NetworkMapsShortcut
}
