/*
 * Implements the next-departures navigation contract: each launchFragment overload writes line,
 * stop point and direction data into the activity-scoped SharedSchedulesViewModel, then navigates
 * to a NextDeparturesFragment built from the remaining identifiers. Every overload that populates
 * the view model does so before calling navigate. Four overloads use the NavController passed in
 * by the caller, while the stop-point/QR overload looks it up from the activity.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.fragment.app.FragmentActivity
import com.calberio.feature.interop.instantbase.INextDeparturesNavigationHelper
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.maps.model.LatLng
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.findNavController
import org.koin.androidx.viewmodel.ext.android.getViewModel

object NextDeparturesNavigationHelper : INextDeparturesNavigationHelper {

    override fun launchFragment(
        activity: FragmentActivity,
        navController: NavController,
        line: Line?,
        stopAreaId: String?,
        stopAreaName: String?,
        stopAreaLat: Double?,
        stopAreaLon: Double?,
        toStopAreaId: String?,
        toStopAreaName: String?,
        walkFrom: LatLng?,
        walkTo: LatLng?
    ) {
        populateViewModel(activity, line)

        navController.navigate(NextDeparturesFragment.newInstance(stopAreaId, stopAreaName, stopAreaLat, stopAreaLon, toStopAreaId, toStopAreaName, walkFrom, walkTo))
    }

    override fun launchFragment(activity: FragmentActivity, navController: NavController, line: Line?, stopAreaId: String?, stopAreaName: String?, stopAreaLat: Double?, stopAreaLon: Double?) {
        populateViewModel(activity, line)

        navController.navigate(NextDeparturesFragment.newInstance(stopAreaId, stopAreaName, stopAreaLat, stopAreaLon))
    }

    override fun launchFragment(activity: FragmentActivity, navController: NavController, line: Line?, stopPoint: StopPoint?, direction: String?, walkFrom: LatLng?, walkTo: LatLng?) {
        // A non-null direction string is wrapped as a one-element ScheduleDirection list whose
        // display is set to "--"; a null direction leaves the list null.
        val scheduleDirectionList = direction?.let {
            val scheduleDirection = ScheduleDirection()
            scheduleDirection.direction = direction
            scheduleDirection.display = "--"
            listOf(scheduleDirection)
        }

        populateViewModel(activity, line, stopPoint, scheduleDirectionList)

        // Without a stop point, the fragment is built from the direction and walk points only;
        // otherwise the stop area id prefers stopArea.id and falls back to stopareaid, and both
        // to-stop fields are passed as null.
        val navDestination = if (stopPoint == null) {
            NextDeparturesFragment.newInstance(direction, walkFrom, walkTo)
        } else {
            NextDeparturesFragment.newInstance(stopPoint.stopArea?.id ?: stopPoint.stopareaid, stopPoint.stopArea?.name, stopPoint.stopArea?.lat, stopPoint.stopArea?.lon, null, null, walkFrom, walkTo)
        }

        navController.navigate(navDestination)
    }

    override fun launchFragment(activity: FragmentActivity, navController: NavController, line: Line, stopPoint: StopPoint, scheduleDirectionList: List<ScheduleDirection>, currentScheduleDirectionPosition: Int) {
        populateViewModel(activity, line, stopPoint, scheduleDirectionList, currentScheduleDirectionPosition)

        // No arguments are given to the fragment, so line, stop point, directions and selected
        // position reach it only through the view model populated just above.
        navController.navigate(NextDeparturesFragment.newInstance())
    }

    override fun launchFragment(activity: FragmentActivity, stopPoint: StopPoint?, stopAreaId: String?, fromQrCode: Boolean?) {
        // With a null stopPoint the view model is not touched at all, so whatever an earlier
        // launch stored in it stays in place.
        stopPoint?.let { populateViewModel(activity, stopPoint = stopPoint) }

        // A null fromQrCode is passed on as false.
        val newInstance = NextDeparturesFragment.newInstance(stopAreaId, fromQrCode ?: false)
        val navController: NavController = activity.findNavController()
        navController.navigate(newInstance)
    }

    /**
     * Every field is overwritten, so omitted arguments reset line, stopPoint and
     * scheduleDirections to null and the position to 0 instead of keeping earlier values.
     */
    private fun populateViewModel(activity: FragmentActivity, line: Line? = null, stopPoint: StopPoint? = null, scheduleDirections: List<ScheduleDirection>? = null, scheduleDirectionsPosition: Int? = null) {
        val viewModel: SharedSchedulesViewModel = activity.getViewModel<SharedSchedulesViewModel>()
        viewModel.line = line
        viewModel.stopPoint = stopPoint
        viewModel.scheduleDirections = scheduleDirections
        viewModel.scheduleDirectionsPosition = scheduleDirectionsPosition ?: 0
        // setData is called only after the fields are assigned and receives the same, possibly
        // null, direction list.
        viewModel.setData(scheduleDirections)
    }
}
