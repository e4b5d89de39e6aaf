/*
 * Takes a picked Calendar and passes its time to the view model as the route date.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest
import java.util.Calendar

internal class RouteFragmentRegisterUIClosure9x1(
    private val fragment: RouteFragment,
    private val routeDate: DatePickerEvent,
) : Function1<Calendar, Unit> {
    override fun invoke(p1: Calendar) {
        fragment.viewModel.onDateTimeSet(
            (routeDate.type as JourneyRequest.RouteDateType.Timed).apply {
                date = p1.time
            } as JourneyRequest.RouteDateType
        )
    }
}
