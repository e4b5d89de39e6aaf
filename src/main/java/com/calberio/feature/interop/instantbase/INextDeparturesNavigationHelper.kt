/*
 * Contract for opening the next-departures screen from an activity, overloaded by what the caller
 * already knows: a stop point, a stop area with coordinates, or a line with its schedule
 * directions.
 */
package com.calberio.feature.interop.instantbase

import androidx.fragment.app.FragmentActivity
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.maps.model.LatLng
import com.ncapdevi.fragnav.NavController

interface INextDeparturesNavigationHelper {
    /**
     * Takes no NavController, and every argument after the activity defaults to null, so a call
     * may pass only the activity.
     */
    fun launchFragment(
        activity: FragmentActivity,
        stopPoint: StopPoint? = null,
        stopAreaId: String? = null,
        fromQrCode: Boolean? = null
    )

    /**
     * A call passing only the first seven arguments resolves to the next overload, because Kotlin
     * prefers the candidate that uses no default values.
     */
    fun launchFragment(
        activity: FragmentActivity,
        navController: NavController,
        line: Line?,
        stopAreaId: String?,
        stopAreaName: String?,
        stopAreaLat: Double?,
        stopAreaLon: Double?,
        toStopAreaId: String? = null,
        toStopAreaName: String? = null,
        walkFrom: LatLng? = null,
        walkTo: LatLng? = null
    )

    fun launchFragment(
        activity: FragmentActivity,
        navController: NavController,
        line: Line?,
        stopAreaId: String?,
        stopAreaName: String?,
        stopAreaLat: Double?,
        stopAreaLon: Double?
    )

    /**
     * The direction and walking endpoints default to null.
     */
    fun launchFragment(
        activity: FragmentActivity,
        navController: NavController,
        line: Line?,
        stopPoint: StopPoint?,
        direction: String? = null,
        walkFrom: LatLng? = null,
        walkTo: LatLng? = null
    )

    /**
     * This is the only overload whose line and stop point are non-null; it also takes the
     * direction list and a position Int.
     */
    fun launchFragment(
        activity: FragmentActivity,
        navController: NavController,
        line: Line,
        stopPoint: StopPoint,
        scheduleDirectionList: List<ScheduleDirection>,
        currentScheduleDirectionPosition: Int
    )
}
