/*
 * Opens the journey timetable screen from several entry points. Each launchFragment overload first
 * stores values in the activity's SharedSchedulesViewModel, then navigates to a
 * JourneyTimetableTabFragment built from its own arguments. The store must happen before
 * navigation so the view model already holds the new values when the fragment is shown. Every call
 * rewrites all the view-model fields, so values from an earlier launch are cleared whenever an
 * overload doesn't pass them.
 */
package com.`is`.android.views.schedules.journeytimetable

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.instantbase.model.stop.StopPoint
import com.`is`.android.Contents
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures
import com.`is`.android.favorites.domain.getFavoriteType
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

object JourneyTimeTableNavigationHelper {
    fun launchFragment(activity: MainCalbeRio, nextDepartures: NextDepartures?) {
        // Null departures do nothing: no view-model change and no navigation.
        nextDepartures ?: return
        // Only the departures' line id is available, so the Line object for the view model is
        // looked up from the shared content.
        val line = Contents.get().lineManager.getLineById(nextDepartures.lineid)
        populateViewModel(activity = activity, line = line)
        activity.navController.navigate(JourneyTimetableTabFragment.newInstance(nextDepartures))
    }

    fun launchFragment(activity: MainCalbeRio,
                       line: Line?,
                       stopAreaId: String?,
                       directToStopAreaId: String?,
                       stopAreaName: String?,
                       toStopAreaName: String? = null,
                       stopAreaLat: Double? = null,
                       stopAreaLon: Double? = null,
                       destDisplay: String? = null,
                       stopPointId: String? = null,
                       stopPointName: String? = null,
                       direction: String? = null,
                       departureWait: Int = 0) {

        // Only the line is stored here; the stop point and directions become null and the position
        // becomes 0.
        populateViewModel(activity = activity, line = line)
        activity.navController.navigate(JourneyTimetableTabFragment.newInstance(
                stopAreaId = stopAreaId,
                directToStopAreaId = directToStopAreaId,
                stopAreaName = stopAreaName,
                stopAreaLatitude = stopAreaLat,
                stopAreaLongitude = stopAreaLon,
                toStopAreaName = toStopAreaName,
                destDisplay = destDisplay,
                stopPointId = stopPointId,
                stopPointName = stopPointName,
                directionLabel = direction,
                schedulessearchmode = line?.schedulesearchmode,
                departureWait = departureWait
        ))
    }

    fun launchFragment(activity: MainCalbeRio,
                       line: Line,
                       stopPoint: StopPoint,
                       scheduleDirectionList: List<ScheduleDirection>,
                       currentScheduleDirectionPosition: Int) {

        populateViewModel(activity = activity, line = line, stopPoint = stopPoint, scheduleDirectionList = scheduleDirectionList,
                scheduleDirectionsPosition = currentScheduleDirectionPosition)
        // Requires the line to have a favorite type, since the result is forced non-null.
        activity.navController.navigate(JourneyTimetableTabFragment.newInstance(line.getFavoriteType()!!, line.schedulesearchmode))
    }

    fun launchFragment(activity: MainCalbeRio,
                       line: Line?,
                       stopAreaId: String?,
                       stopAreaLat: Double? = null,
                       stopAreaLon: Double? = null,
                       directToStopAreaId: String?,
                       stopAreaName: String?,
                       toStopAreaName: String? = null) {
        // Unlike the longer overload, this one passes no destination display, stop point,
        // direction label, search mode or wait, only the stop area, its coordinates and the names.
        populateViewModel(activity = activity, line = line)
        activity.navController.navigate(JourneyTimetableTabFragment.newInstance(
                stopAreaId = stopAreaId,
                stopAreaLatitude = stopAreaLat,
                stopAreaLongitude = stopAreaLon,
                directToStopAreaId = directToStopAreaId,
                stopAreaName = stopAreaName,
                toStopAreaName = toStopAreaName
        ))
    }

    private fun populateViewModel(activity: MainCalbeRio,
                                  line: Line? = null,
                                  stopPoint: StopPoint? = null,
                                  scheduleDirectionList: List<ScheduleDirection>? = null,
                                  scheduleDirectionsPosition: Int? = null) {

        // Fetched through the activity, so it is the activity-scoped instance and the values set
        // here outlive the navigation.
        activity.getViewModel<SharedSchedulesViewModel>().let {
            it.line = line
            it.stopPoint = stopPoint
            it.scheduleDirections = scheduleDirectionList
            // Every overload except the direction-list one passes null here, which resolves to
            // position 0.
            it.scheduleDirectionsPosition = scheduleDirectionsPosition ?: 0
            // Called after the fields are set, with the same list, null included.
            it.setData(scheduleDirectionList)
        }
    }
}
