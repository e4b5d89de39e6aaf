/*
 * Loads airports from the network or from the cache and converts each record with toAirport,
 * dropping any record that converts to null. Errors pass through unchanged.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.schedules.ScheduleRepository
import com.`is`.android.data.schedules.model.Airport
import com.`is`.android.data.schedules.model.toAirport

class GetAirportsUseCase(
    private val repository: ScheduleRepository
) {
    suspend operator fun invoke(cachedData: Boolean): Result<List<Airport>> {
        // A cachedData value of false forces the network call; true reads the cached copy.
        val airportsDTOResult = if (!cachedData) {
            repository.getAirports()
        } else {
            repository.getCachedAirports()
        }
        return when (airportsDTOResult) {
            is Result.Success -> Result.Success(airportsDTOResult.data.mapNotNull { it.toAirport() })
            is Result.Error -> airportsDTOResult
        }
    }
}
