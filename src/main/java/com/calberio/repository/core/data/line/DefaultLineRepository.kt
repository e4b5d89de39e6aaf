package com.calberio.repository.core.data.line

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Direction
import com.calberio.model.core.data.transport.LineDisruptionInfo
import com.calberio.model.core.data.transport.VehiclesDirection
import com.calberio.model.core.data.zone.AroundMeZone
import com.calberio.webservice.core.data.DirectionResponse
import com.calberio.webservice.core.data.toDirection
import com.calberio.webservice.core.data.toLine
import com.calberio.webservice.core.data.toVehiclesJourney
import com.calberio.webservice.core.data.place.toZoneTod
import kotlin.time.Duration.Companion.minutes

/**
 * Keeps no state of its own apart from the two in-memory stores; every other call goes straight to
 * the remote source.
 */
class DefaultLineRepository(
    private val remote: LineRemoteDataSource,
) : LineRepository {

    /**
     * Entries are held in memory for one minute after being written; a request after that goes
     * back to the remote source.
     */
    override val twitterFeed: Store<String, Result<String>> =
        StoreBuilder
            .from(
                fetcher = Fetcher.of { key: String ->
                    remote.getTwitterFeed(key)
                },
            )
            .cachePolicy(
                MemoryPolicy.builder<String, Result<String>>()
                    .setExpireAfterWrite(1.minutes)
                    .build(),
            )
            .build()

    /**
     * The fetched response is expected to be a LinesResponse; any other type fails inside the
     * fetcher. Cached results expire one minute after being written.
     */
    override val line: Store<String, Result<LineDisruptionInfo>> =
        StoreBuilder
            .from(
                fetcher = Fetcher.of { key: String ->
                    remote.getLine(key)
                        .map { endpointResponse ->
                            endpointResponse.toLine()
                        }
                },
            )
            .cachePolicy(
                MemoryPolicy.builder<String, Result<LineDisruptionInfo>>()
                    .setExpireAfterWrite(1.minutes)
                    .build(),
            )
            .build()

    override suspend fun getRealTimeVehicles(lineId: String): Result<List<VehiclesDirection>> =
        remote.getRealTimeVehicles(lineId = lineId)
            .map { endpointResponse ->
                endpointResponse.run {
                    // The list always holds two entries, outward first and return second, so
                    // callers can rely on that order.
                    listOf(
                        this.outwardDirection.toVehiclesJourney(direction = VehiclesDirection.DirectionType.OUTWARD),
                        this.returnDirection.toVehiclesJourney(direction = VehiclesDirection.DirectionType.RETURN),
                    )
                }
            }

    override suspend fun getLineStops(lineId: String): Result<List<Direction>> =
        remote.getLineStops(lineId = lineId)
            .map { endpointResponse ->
                endpointResponse.mapNotNull {
                    // Each direction is mapped on its own, so one that cannot be mapped is logged
                    // and dropped while the others are still returned; an empty list is a success,
                    // not an error.
                    try {
                        it.toDirection()
                    } catch (e: Exception) {
                        // Somehow mapper can fail for a direction, we ensure this doesn't make the whole request to crash.
                        Timber.parser(DirectionResponse::class.simpleName ?: "Unknown", it, e)
                        null
                    }
                }
            }

    /**
     * A failing remote call is passed through unchanged; only a successful response is mapped, and
     * any exception thrown while mapping it becomes a Result.Error rather than escaping.
     */
    override suspend fun getTodZoneInformation(lineId: String): Result<AroundMeZone.Tod> =
        when (val result = remote.getTodZoneInformation(lineId = lineId)) {
            // A failing mapping is returned as an error instead of being thrown.
            is Result.Success -> runCatching { Result.Success(result.data.toZoneTod()) }
                .getOrElse { Result.Error(it) }
            is Result.Error -> result
        }
}
