/*
 * Models a saved journey card. Its identity is its uuid, not its id, and its content check is
 * data-class equality over every constructor field.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.calberio.maps.model.LatLng
import com.`is`.android.components.layouts.modeline.ModeLineItem
import java.util.Date

data class Journey(
    val id: String,
    val uuid: String,
    val from: String,
    val fromPosition: LatLng?,
    val to: String,
    val toPosition: LatLng?,
    val date: Date,
    val lineModeItems: List<ModeLineItem>,
    var description: String? = null,
    var hasAlertDisruption: Boolean = false,
    override val cardOptions: CardOptions? = null
) : HomeItem(), HomeItem.Card {
    override fun isTheSameAs(newItem: HomeItem): Boolean {
        return newItem is Journey && uuid == newItem.uuid
    }

    /**
     * Equality includes the mutable description and hasAlertDisruption, so changing either one
     * makes the card differ from a copy that holds the old values.
     */
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        return newItem is Journey && this == newItem && cardOptions == newItem.cardOptions
    }
}
