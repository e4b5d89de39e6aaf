/*
 * Wraps a Disruption as a home bottom-sheet card, so a list can tell a kept item from a replaced
 * one and spot changed content.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.calberio.instantbase.model.disruptions.Disruption

data class DisruptionHomeItem(
    val disruption: Disruption,

    override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem(), HomeItem.Card {

    /**
     * Identity depends on the disruption id alone, so an updated copy of the same disruption still
     * counts as the same item.
     */
    override fun isTheSameAs(newItem: HomeItem) = newItem is DisruptionHomeItem && disruption.id == newItem.disruption.id


    override fun hasTheSameContentAs(newItem: HomeItem) = newItem is DisruptionHomeItem && disruption == newItem.disruption

}
