/*
 * Suspend callback taking Unit that signals a made connection by posting a fresh Event to the
 * model's _connectionMade holder on each call.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.calberio.sdk.result.Event

internal class CommercialBrandItemDetailViewModelCheckProviderLoginClosure1x2(private val model: CommercialBrandItemDetailViewModel) :
    suspend (Unit) -> Unit {
    override suspend fun invoke(params: Unit) {
        model._connectionMade.value = Event(Unit)
    }
}
