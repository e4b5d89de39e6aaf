/*
 * Success callback for fetched item details: invoke first gives the list to onDetailInfoFetched,
 * then builds the secondary actions menu for the fragment from that same list.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.ncapdevi.fragnav.NavigationFragment

internal class CommercialBrandItemDetailViewModelGetItemDetailInfoClosure1x2(
    private val model: CommercialBrandItemDetailViewModel,
    private val fragment: NavigationFragment
) : suspend (List<ItemDetailInfo>) -> Unit {
    override suspend fun invoke(itemsDetail: List<ItemDetailInfo>) {
        model.onDetailInfoFetched(itemsDetail)
        model.initSecondaryActionsMenu(fragment, itemsDetail)
    }
}
