/*
 * Turns a click on a favorite schedule into navigation. A favorite with realtime departures opens
 * the next-departures screen; otherwise a STOPAREA favorite opens next departures for its stop
 * area, and other types open the journey timetable. Each branch copies fields from the
 * IFavoriteSchedule into the navigation helper's arguments, leaving missing values null or, for
 * the timetable, empty strings.
 */
package com.`is`.android.domain.favorites

import com.calberio.instantbase.model.aroundme.StopPointInfo
import com.calberio.instantbase.model.stop.StopPoint
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.journeytimetable.JourneyTimeTableNavigationHelper
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper

/**
 * Holds no state; callers invoke an instance as a function.
 */
class HandleFavoriteScheduleClickUseCase {

    operator fun invoke(schedule: IFavoriteSchedule<Any>, hasRealtimeDepartures: Boolean, navigateOnActivity: MainCalbeRio) {
        if (hasRealtimeDepartures) onRealtimeClick(schedule, navigateOnActivity) else onGenericClick(schedule, navigateOnActivity)
    }

    private fun onRealtimeClick(
        favorite: IFavoriteSchedule<Any>,
        activity: MainCalbeRio
    ) {
        // The start and arrival points are used only by the branch for types other than
        // LINE_STOPPOINT_DIRECTION.
        val launchPoint = favorite.findActualStartStopArea()
        val arrivalPoint = favorite.toStopArea

        // Copies the favorite's stop point into a fresh StopPointInfo wrapped in a StopPoint; this
        // stays null when the favorite has none.
        val stopPoint = favorite.stopPoint?.let {
            StopPoint(
                StopPointInfo().apply {
                    id = it.id
                    lat = it.lat
                    lon = it.lon
                    name = it.name
                    wheelchairBoarding = it.wheelchairBoarding
                }
            )
        }
        val line = favorite.line?.let { FavoritesFactory.toLine(it) }

        // A line-stop-direction favorite is opened from its stop point and direction name. Any
        // other type passes the ids, names and coordinates of the start and arrival stop areas
        // instead.
        if (favorite.favoriteType == FavoriteType.LINE_STOPPOINT_DIRECTION) {
            NextDeparturesNavigationHelper.launchFragment(
                activity,
                activity.navController,
                line,
                stopPoint,
                favorite.direction?.type?.name,
                null,
                null
            )
        } else {
            NextDeparturesNavigationHelper.launchFragment(
                activity,
                activity.navController,
                line,
                launchPoint?.id,
                launchPoint?.name,
                launchPoint?.lat,
                launchPoint?.lon,
                arrivalPoint?.id,
                arrivalPoint?.name,
                null,
                null
            )
        }
    }

    private fun onGenericClick(
        favorite: IFavoriteSchedule<Any>,
        activity: MainCalbeRio
    ) {
        if (favorite.favoriteType == FavoriteType.STOPAREA) {
            launchNextDepartureForTrains(favorite, activity)
        } else {
            val launchPoint = favorite.findActualStartStopArea()
            val line = FavoritesFactory.toLine(favorite.line)

            // Missing ids, names and direction become empty strings, while the coordinates and
            // destinationName are passed as they are, possibly null.
            JourneyTimeTableNavigationHelper.launchFragment(
                activity,
                line,
                launchPoint?.id ?: "",
                favorite.toStopArea?.id ?: "",
                launchPoint?.name ?: "",
                favorite.toStopArea?.name ?: "",
                launchPoint?.lat,
                launchPoint?.lon,
                favorite.destinationName,
                favorite.stopPoint?.id ?: "",
                favorite.stopPoint?.name ?: "",
                favorite.direction?.type?.name ?: ""
            )
        }
    }

    private fun launchNextDepartureForTrains(
        favorite: IFavoriteSchedule<Any>,
        activity: MainCalbeRio
    ) {
        // No line is passed, and nothing is launched when the favorite has no stop area.
        favorite.stopArea?.let {
            NextDeparturesNavigationHelper.launchFragment(
                activity,
                activity.navController,
                null,
                it.id,
                it.name,
                it.lat,
                it.lon
            )
        }
    }
}
