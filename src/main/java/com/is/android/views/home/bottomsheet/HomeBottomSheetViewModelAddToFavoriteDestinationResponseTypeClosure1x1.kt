/*
 * Acts as a readiness check for a single favorite-place resource: it is true when the resource is
 * non-null and its status is anything except LOADING.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

internal object HomeBottomSheetViewModelAddToFavoriteDestinationResponseTypeClosure1x1 :
    (Resource<IFavoritePlace<*>>?) -> Boolean {
    override fun invoke(resource: Resource<IFavoritePlace<*>>?): Boolean =
        resource != null && resource.status != Status.LOADING
}
