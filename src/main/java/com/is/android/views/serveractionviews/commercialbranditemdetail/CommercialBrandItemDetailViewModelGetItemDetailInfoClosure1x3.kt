/*
 * Error callback for the item detail request: it logs the exception as a warning through Timber
 * and posts its localized message as a new Event on _errorEvent.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.result.Event

internal class CommercialBrandItemDetailViewModelGetItemDetailInfoClosure1x3(private val model: CommercialBrandItemDetailViewModel) : suspend (Result.Error) -> Unit {
    override suspend fun invoke(e: Result.Error) {
        Timber.w(e.exception)
        model._errorEvent.value = Event(e.localizedMessage)
    }

}
