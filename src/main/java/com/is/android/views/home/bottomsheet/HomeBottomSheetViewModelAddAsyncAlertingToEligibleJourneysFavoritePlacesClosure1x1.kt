/*
 * Acts as a readiness check for a favorite-places list resource: it is true once the resource is
 * non-null and not LOADING, whether or not it holds data.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

internal object HomeBottomSheetViewModelAddAsyncAlertingToEligibleJourneysFavoritePlacesClosure1x1 :
    (Resource<List<IFavoritePlace<*>>>?) -> Boolean {
    override fun invoke(resource: Resource<List<IFavoritePlace<*>>>?): Boolean =
        resource != null && resource.status != Status.LOADING
}
