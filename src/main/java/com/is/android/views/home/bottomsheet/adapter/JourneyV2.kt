/*
 * One journey card for the home list. It holds both endpoints with optional positions, the date,
 * the mode lines and a favorite-or-recent type. Identity rests on type plus uuid, and content
 * rests on the generated data-class equals.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.annotation.SuppressLint
import com.calberio.core.feature.home.HomeItem
import com.calberio.maps.model.LatLng
import com.`is`.android.components.layouts.modeline.ModeLineItem
import java.util.Date

data class JourneyV2(
    val id: String,
    val uuid: String, // Used to compare 2 items
    val from: String,
    val fromPosition: LatLng?,
    val to: String,
    val toPosition: LatLng?,
    val date: Date,
    val lineModeItems: List<ModeLineItem>,
    var description: String? = null,
    var type: JourneyType,
    override val cardOptions: HomeItem.CardOptions? = null
    ) : HomeItem(), HomeItem.Card {
    override fun isTheSameAs(newItem: HomeItem): Boolean {
        if (newItem !is JourneyV2) return false
        // An equal uuid under FAVORITE and under RECENT counts as two distinct items.
        return this.type == newItem.type &&
            this.uuid == newItem.uuid
    }

    /**
     * Data-class equals compares every constructor property, including the mutable description and
     * type, so any field change marks the content as changed.
     */
    @SuppressLint("DiffUtilEquals")
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        newItem is JourneyV2 &&
            this == newItem &&
            this.cardOptions == newItem.cardOptions
}
