/*
 * Any two GuidingRoadMapJourney items count as the same row, so a new duration rebinds the
 * existing card. Content is data class equality over duration and cardOptions.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

/**
 * Home card of the ongoing guidance: the duration (seconds) of the current step.
 */
data class GuidingRoadMapJourney(
    val duration: Int,
    override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem(), HomeItem.Card {

    override fun isTheSameAs(newItem: HomeItem): Boolean = newItem is GuidingRoadMapJourney

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean = newItem == this
}
