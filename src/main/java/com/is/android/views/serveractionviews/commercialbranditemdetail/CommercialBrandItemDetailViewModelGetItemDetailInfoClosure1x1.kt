/*
 * Suspend function object that fetches item detail info: invoke passes the fragment's context to
 * requestItemsDetail and returns its Result; requireContext throws IllegalStateException when the
 * fragment is not attached.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.ncapdevi.fragnav.NavigationFragment

internal class CommercialBrandItemDetailViewModelGetItemDetailInfoClosure1x1(
    private val model: CommercialBrandItemDetailViewModel,
    private val fragment: NavigationFragment
) : suspend () -> Result<List<ItemDetailInfo>> {
    override suspend fun invoke(): Result<List<ItemDetailInfo>> = model.requestItemsDetail(fragment.requireContext())
}
