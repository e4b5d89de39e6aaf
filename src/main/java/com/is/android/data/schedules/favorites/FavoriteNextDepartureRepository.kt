/*
 * Fetches the next departures for a saved favourite and turns Retrofit's callback-based call into
 * a suspending one. The favourite's line id and kind decide which schedule endpoint on
 * content.instantServicev3 is called, and each request is scoped to the current network id from
 * appNetworkManager. A failure, an unsuccessful status or an empty body all come back as null
 * rather than an exception, so callers must handle a missing next departure.
 * getFavoriteNextDeparture writes that result onto the FavoriteSchedule it was given.
 */
package com.`is`.android.data.schedules.favorites

import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.Contents
import com.`is`.android.domain.NextDeparturesResponse
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoriteNextDepartureRepository(
    private val content: Contents,
    private val appNetworkManager: AppNetworkManager
) {
    /**
     * Mutates fav in place and returns the same instance; a failed lookup sets nextDeparture to
     * null even if it held a value before.
     */
    suspend fun getFavoriteNextDeparture(fav: FavoriteSchedule): FavoriteSchedule {
        val favoriteSchedule = fav.favoriteSchedule
        fav.nextDeparture = getNextDeparture(favoriteSchedule)
        return fav
    }

    /**
     * Suspends until the enqueued call reports back through the callback below, which resumes the
     * continuation once, from either onFailure or onResponse.
     */
    suspend fun getNextDeparture(schedule: IFavoriteSchedule<Any>): NextDeparturesResponse? {
        return suspendCoroutine {
            val callback = object : Callback<NextDeparturesResponse> {
                override fun onFailure(call: Call<NextDeparturesResponse>, t: Throwable) {
                    // Network or conversion failures resume with null instead of throwing into the
                    // caller.
                    it.resume(null)
                }

                override fun onResponse(
                    call: Call<NextDeparturesResponse>,
                    response: Response<NextDeparturesResponse>
                ) {
                    val responseBody = response.body()
                    // A successful status with no body is treated like an error and also yields
                    // null.
                    if (response.isSuccessful && responseBody != null) {
                        it.resume(responseBody)
                    } else {
                        it.resume(null)
                    }
                }
            }

            // Each branch builds a Retrofit Call and enqueues it with the shared callback, so the
            // request runs asynchronously while this coroutine stays suspended.
            with(content.instantServicev3) {
                // Conditions are tested in order, so a missing line id wins over the favourite
                // type: a LINE_STOPAREA favourite whose line.id is null takes the first branch and
                // calls getSchedules with the stop area and direction. Only when a line id is
                // present does favouriteType select the endpoint. STOPAREA uses the same
                // getSchedules arguments as that first branch.
                when {
                    (schedule.line.id == null) -> getSchedules(
                        appNetworkManager.network.id,
                        schedule.stopArea?.id,
                        schedule.direction?.type?.name,
                        null,
                        null
                    ).enqueue(callback)


                    (schedule.favoriteType == FavoriteType.LINE_STOPAREA_TO_STOPAREA) -> getSchedulesDirect(
                        appNetworkManager.network.id,
                        schedule.line.id,
                        schedule.fromStopArea?.id,
                        schedule.toStopArea?.id,
                        ""
                    ).enqueue(callback)


                    (schedule.favoriteType == FavoriteType.LINE_STOPAREA_DIRECTION) -> getSchedulesWithLine(
                        appNetworkManager.network.id,
                        schedule.line.id,
                        schedule.stopArea?.id,
                        schedule.direction?.type?.name,
                        null,
                        null
                    ).enqueue(callback)


                    (schedule.favoriteType == FavoriteType.LINE_STOPAREA_DISPLAY) -> getSchedulesWithDisplayName(
                        appNetworkManager.network.id,
                        schedule.line.id,
                        schedule.stopArea?.id,
                        schedule.destinationName
                    ).enqueue(callback)


                    (schedule.favoriteType == FavoriteType.LINE_STOPAREA) -> getSchedulesWithLine(
                        appNetworkManager.network.id,
                        schedule.line.id,
                        schedule.stopArea?.id,
                        "",
                        null,
                        null
                    ).enqueue(callback)


                    (schedule.favoriteType == FavoriteType.LINE_STOPPOINT_DIRECTION) -> getSchedulesStopPointDirection(
                        appNetworkManager.network.id,
                        schedule.line.id,
                        schedule.stopPoint?.id,
                        schedule.direction?.type?.name,
                        null,
                        null
                    ).enqueue(callback)


                    (schedule.favoriteType == FavoriteType.STOPAREA) -> getSchedules(
                        appNetworkManager.network.id,
                        schedule.stopArea?.id,
                        schedule.direction?.type?.name,
                        null,
                        null
                    ).enqueue(callback)
                }
            }
        }
    }
}
