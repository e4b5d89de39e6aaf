/*
 * Accepts a favorite-schedules resource only when it is non-null, its status is SUCCESS and its
 * data list is non-null, so an empty list still passes.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule

internal object HomeBottomSheetViewModelGetFavoriteSchedulesFavoriteSchedulesClosure2x1 :
    (Resource<List<IFavoriteSchedule<*>>>?) -> Boolean {
    override fun invoke(resource: Resource<List<IFavoriteSchedule<*>>>?): Boolean =
        resource?.data != null && resource.status == Status.SUCCESS
}
