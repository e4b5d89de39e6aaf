/*
 * Wraps a remote data source for airports, flight schedules and line directions, logging each
 * failure and returning every result to the caller unchanged. The airport list is also kept in
 * memory: getCachedAirports returns the stored list when present and otherwise falls through to
 * getAirports. getAirports always calls the remote source and replaces the stored list on success.
 * An error never clears the stored list, so a later cached call still returns the older data.
 */
package com.`is`.android.data.schedules

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.log.Timber
import com.`is`.android.data.schedules.model.AirportResponse
import com.`is`.android.data.schedules.model.FlightSchedulesResponse

class ScheduleRepository(private val remoteDataSource: ScheduleRemoteDataSource) {

    /**
     * Null until the first successful load, and only written by getAndCacheAirports, so it holds
     * the last list that loaded without error.
     */
    private var cachedAirportItems: List<AirportResponse>? = null

    suspend fun getCachedAirports(): Result<List<AirportResponse>> {
        return cachedAirportItems?.let {
            return@let Result.Success(it)
        } ?: getAirports()
    }

    suspend fun getAirports(): Result<List<AirportResponse>> {
        return getAndCacheAirports()
    }

    private suspend fun getAndCacheAirports(): Result<List<AirportResponse>> {
        remoteDataSource.loadAirports().apply {
            if (this is Result.Success) {
                cachedAirportItems = this.data
            } else if (this is Result.Error) {
                // Errors are logged only and then returned, so callers still get the Result.Error
                // to handle.
                Timber.w(exception.cause, exception.localizedMessage)
            }
        }.let { return it }

    }

    suspend fun getFlightSchedules(airportId: String): Result<FlightSchedulesResponse> {
        return remoteDataSource.loadFlightSchedules(airportId).apply {
            if (this is Result.Error) {
                Timber.w(exception.cause, exception.localizedMessage)
            }
        }
    }

    suspend fun getStopPointDirections(lineId: String, stopPoints: Boolean = false): Result<List<ScheduleDirection>> {
        return remoteDataSource.loadStopPointDirections(lineId, stopPoints).apply {
            if (this is Result.Error) {
                Timber.w(exception.cause, exception.localizedMessage)
            }
        }
    }
}
