/*
 * Wraps the provider login check as a suspend function object: invoke calls
 * checkProviderLoginState with the stored provider and returns its Result unchanged.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.calberio.core.utilities.result.Result

internal class CommercialBrandItemDetailViewModelCheckProviderLoginClosure1x1(private val model: CommercialBrandItemDetailViewModel, private val provider: String) : suspend () -> Result<Unit> {
    override suspend fun invoke(): Result<Unit> = model.checkProviderLoginState(provider)
}
