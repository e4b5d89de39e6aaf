/*
 * Home-list card holding a count and ridesharing ads, compared with other home items by its ad
 * list alone.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.data.ridesharing.RidesharingAd

data class ProposedTrip(
    val howMany: Int,
    val ads: List<RidesharingAd>,
    override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem(), HomeItem.Card {

    override fun isTheSameAs(newItem: HomeItem): Boolean {
        return (newItem is ProposedTrip && ads == newItem.ads)
    }

    /**
     * Same test as isTheSameAs, so a change to howMany or cardOptions alone never counts as a
     * content change.
     */
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        return (newItem is ProposedTrip && ads == newItem.ads)
    }

}
