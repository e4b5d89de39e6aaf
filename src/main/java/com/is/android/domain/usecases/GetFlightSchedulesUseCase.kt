/*
 * Loads the flight schedule of one airport and converts it. When conversion yields null, an empty
 * FlightSchedule is returned instead, and errors pass through unchanged.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.schedules.ScheduleRepository
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.data.schedules.model.toFlightSchedule

class GetFlightSchedulesUseCase(
    private val repository: ScheduleRepository
) {
    suspend operator fun invoke(airportId: String): Result<FlightSchedule> {
        val flightScheduleDTOResult = repository.getFlightSchedules(airportId)
        // A Result.Error is returned as it is, since it carries no data to convert.
        return when (flightScheduleDTOResult) {
            is Result.Success -> Result.Success(flightScheduleDTOResult.data.toFlightSchedule() ?: FlightSchedule())
            is Result.Error -> flightScheduleDTOResult
        }
    }
}
