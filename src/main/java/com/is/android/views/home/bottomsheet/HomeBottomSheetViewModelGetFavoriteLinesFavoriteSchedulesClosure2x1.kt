/*
 * Accepts a favorite-lines resource only when it is non-null, its status is SUCCESS and its data
 * list is non-null, so an empty list still passes.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine

internal object HomeBottomSheetViewModelGetFavoriteLinesFavoriteSchedulesClosure2x1 :
    (Resource<List<IFavoriteLine<*>>>?) -> Boolean {
    override fun invoke(resource: Resource<List<IFavoriteLine<*>>>?): Boolean =
        resource?.data != null && resource.status == Status.SUCCESS
}
