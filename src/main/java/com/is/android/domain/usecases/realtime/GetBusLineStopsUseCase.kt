/*
 * Fetches a line's stops per direction and converts each one to a LineStop. It packs the first
 * outward and the first return result into one LineStops, or reports an error when none convert.
 */
package com.`is`.android.domain.usecases.realtime

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.core.utilities.result.mapSuccess
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Direction
import com.calberio.repository.core.data.line.LineRepository
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.data.line.model.LineStop
import com.`is`.android.data.line.model.LineStops
import com.`is`.android.data.line.model.toLineStop

class GetBusLineStopsUseCase(private val repository: LineRepository) {
    suspend operator fun invoke(lineId: String) = //@formatter:off
        repository.getLineStops(lineId).map {
            it.mapNotNull { direction ->
                try {
                    direction.toLineStop()
                } catch (e: Exception) {
                    // Unparsable entries are logged and skipped
                    Timber.parser(Direction::class.simpleName ?: "Unknown", direction, e)
                    null
                }
            }.toSet()
        }.mapSuccess {
            // Only the first stop of each kind is kept, and a direction with no converted stop
            // stays null in LineStops.
            val outward = it.filterIsInstance<LineStop.Outward>().firstOrNull()
            val `return` = it.filterIsInstance<LineStop.Return>().firstOrNull()
            val lineStops = LineStops(outward, `return`)
            // Emptiness is checked on the converted set. If every direction fails to parse, the
            // result is a NoDataException error rather than a LineStops with both sides null.
            if (it.isNotEmpty()) Result.Success(lineStops) else Result.Error(NoDataException())
        }

}
//@formatter:on
