/*
 * The localities presenter answers through this contract; SchedulesMultiSearchFragment implements
 * it and turns each answer into locality rows.
 */
package com.`is`.android.views.schedules.localities

import com.`is`.android.domain.network.location.Locality
import com.`is`.android.views.schedules.base.ISchedulesView

/**
 * View of a localities search: the found localities, besides the common schedules states.
 */
interface ILocalitiesView : ISchedulesView {
    fun showLocalities(localities: List<Locality>)
}
