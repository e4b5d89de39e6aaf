/*
 * Fetches real-time vehicles for a bus line and converts each direction's entry into line
 * vehicles. It merges them into one set and reports an error when nothing remains.
 */
package com.`is`.android.domain.usecases.realtime

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.core.utilities.result.mapSuccess
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.VehiclesDirection
import com.calberio.repository.core.data.line.LineRepository
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.data.line.model.toLineVehicle

class GetBusLineRealTimeUseCase(private val repository: LineRepository) {
    suspend operator fun invoke(lineId: String) = repository.getRealTimeVehicles(lineId).map {
        it
            .mapNotNull { vehiclesDirection ->
                try {
                    vehiclesDirection.toLineVehicle()
                } catch (e: Exception) {
                    // Unparsable entries are logged and skipped
                    Timber.parser(VehiclesDirection::class.simpleName ?: "Unknown", vehiclesDirection, e)
                    null
                }
            }.flatten()
            .toSet()
    }.mapSuccess {
        // An empty set becomes a NoDataException error, whether the repository returned nothing or
        // every entry failed to convert.
        if (it.isNotEmpty()) Result.Success(it) else Result.Error(NoDataException())
    }
}
