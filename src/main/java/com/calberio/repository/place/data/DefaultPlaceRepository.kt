/*
 * Serves place details and stop schedules by id through Store caches, each built on a fetcher that
 * calls the remote data source, maps the web-service response to a domain model and unwraps it
 * with getOrThrow. Most stores share placeCachePolicy, which keeps entries in memory for one
 * minute after they are written. upcomingDepartures differs: it caches for 15 seconds and keeps
 * the Result wrapper as its value. Its fetcher calls one of two closures chosen by point type,
 * then merges schedules from the private pick helpers for each stop area, removes duplicates, and
 * collects directions through getDirections. Malformed schedule or direction entries are logged
 * with Timber.parser and dropped, so one bad entry does not discard the rest of the response.
 */
package com.calberio.repository.place.data

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrThrow
import com.calberio.core.utilities.result.map
import com.calberio.core.utilities.result.mapSuccess
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.StopPointTimeSchedule
import com.calberio.model.core.data.transport.CrowdSourcingReport
import com.calberio.model.core.data.transport.Direction
import com.calberio.webservice.core.data.ClusteredLineStopPointResponse
import com.calberio.webservice.core.data.StopAreaResponse
import com.calberio.webservice.core.data.StopPointResponse
import com.calberio.webservice.core.data.place.WsSchedulesStopArea
import com.calberio.webservice.core.data.place.BikeParkResponse
import com.calberio.webservice.core.data.place.BikeRentalAgencyResponse
import com.calberio.webservice.core.data.place.BikeSharingStationResponse
import com.calberio.webservice.core.data.place.CarSharingStationResponse
import com.calberio.webservice.core.data.place.ChargingStationResponse
import com.calberio.webservice.core.data.place.FreeFloatingVehicleResponse
import com.calberio.webservice.core.data.place.KickScooterStationResponse
import com.calberio.webservice.core.data.place.ParkAndRideResponse
import com.calberio.webservice.core.data.place.ParkResponse
import com.calberio.webservice.core.data.place.PointOfInterestResponse
import com.calberio.webservice.core.data.place.PointOfSaleResponse
import com.calberio.webservice.core.data.place.RideSharingParkResponse
import com.calberio.webservice.core.data.place.RideSharingStationResponse
import com.calberio.webservice.core.data.place.SecureBikeParkResponse
import com.calberio.webservice.core.data.place.WsSchedulesDirectionResponse
import com.calberio.webservice.core.data.place.WsSchedulesLineResponse
import com.calberio.webservice.core.data.place.WsSchedulesLineTimeResponse
import com.calberio.webservice.core.data.place.WsSchedulesTimeResponse
import com.calberio.webservice.core.data.place.toBikePark
import com.calberio.webservice.core.data.place.toBikeRentalAgency
import com.calberio.webservice.core.data.place.toBikeSharingStation
import com.calberio.webservice.core.data.place.toCarSharingStation
import com.calberio.webservice.core.data.place.toChargingStation
import com.calberio.webservice.core.data.place.toFreeFloatingVehicle
import com.calberio.webservice.core.data.place.toKickScooterStation
import com.calberio.webservice.core.data.place.toModel
import com.calberio.webservice.core.data.place.toPark
import com.calberio.webservice.core.data.place.toParkAndRide
import com.calberio.webservice.core.data.place.toPointOfInterest
import com.calberio.webservice.core.data.place.toPointOfSale
import com.calberio.webservice.core.data.place.toRideSharingPark
import com.calberio.webservice.core.data.place.toRideSharingStation
import com.calberio.webservice.core.data.place.toSecureBikePark
import com.calberio.webservice.core.data.toLineStopPoint
import com.calberio.webservice.core.data.toStopArea
import com.calberio.webservice.core.data.toStopPoint
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Every store is built once when the repository is constructed, so its memory cache belongs to
 * this instance and is not shared with any other instance.
 */
class DefaultPlaceRepository(private val remoteDataSource: PlaceRemoteDataSource) : PlaceRepository {

    /**
     * The Store's type is inferred from the fetcher's String key and the mapper's return type, and
     * it still has to match the property declared in PlaceRepository.
     */
    override val kickScooterStation = StoreBuilder.from(
        Fetcher.of { stationId: String ->
            remoteDataSource.getKickScooterStation(stationId).mapSuccess(KickScooterStationResponse::toKickScooterStation).getOrThrow()
        }
    ).placeCachePolicy().build()

    override val parkAndRide: Store<String, Place.ParkAndRide> = StoreBuilder.from(
        Fetcher.of { stationId: String ->
            remoteDataSource.getParkAndRide(stationId).mapSuccess(ParkAndRideResponse::toParkAndRide).getOrThrow()
        }
    ).placeCachePolicy().build()

    override val pointOfInterest = StoreBuilder.from(
        Fetcher.of { placeId: String ->
            remoteDataSource.getPointOfInterest(placeId).mapSuccess(PointOfInterestResponse::toPointOfInterest).getOrThrow()
        }
    ).placeCachePolicy().build()

    override val pointOfSale = StoreBuilder.from(
        Fetcher.of { placeId: String ->
            remoteDataSource.getPointOfSale(placeId).mapSuccess(PointOfSaleResponse::toPointOfSale).getOrThrow()
        }
    ).placeCachePolicy().build()

    override val rideSharingPark = StoreBuilder.from(
        Fetcher.of { placeId: String ->
            remoteDataSource.getRideSharingPark(placeId).mapSuccess(RideSharingParkResponse::toRideSharingPark).getOrThrow()
        }
    ).placeCachePolicy().build()

    override val rideSharingStation = StoreBuilder.from(
        Fetcher.of { placeId: String ->
            remoteDataSource.getRideSharingStation(placeId).mapSuccess(RideSharingStationResponse::toRideSharingStation).getOrThrow()
        }
    ).placeCachePolicy().build()

    override val secureBikePark = StoreBuilder.from(
        Fetcher.of { placeId: String ->
            remoteDataSource.getSecureBikePark(placeId).mapSuccess(SecureBikeParkResponse::toSecureBikePark).getOrThrow()
        }
    ).placeCachePolicy().build()

    /**
     * Keyed by a line id rather than a place id, but it uses the same one-minute memory cache as
     * the place stores.
     */
    override val clusteredLineStopPoint = StoreBuilder.from(
        Fetcher.of { lineId: String ->
            remoteDataSource.getClusteredLineStopPoint(lineId).mapSuccess(ClusteredLineStopPointResponse::toLineStopPoint).getOrThrow()
        }
    ).placeCachePolicy().build()

    override val stopArea: Store<String, Place.StopArea> = StoreBuilder.from(
        Fetcher.of { id: String ->
            remoteDataSource.getStopArea(id).mapSuccess(StopAreaResponse::toStopArea).getOrThrow()
        }
    ).placeCachePolicy().build()

    override val stopPoint: Store<String, Place.StopPoint> = StoreBuilder.from(
        Fetcher.of { id: String ->
            remoteDataSource.getStopPoint(id).mapSuccess(StopPointResponse::toStopPoint).getOrThrow()
        }
    ).placeCachePolicy().build()

    /**
     * This fetcher returns the Result itself instead of unwrapping it. To the Store, a failed
     * Result is an ordinary value, so it stays cached for the same 15 seconds as a success.
     */
    override val upcomingDepartures: Store<UpcomingDeparturesKey, Result<Pair<List<StopPointTimeSchedule>, List<Direction>>>> = StoreBuilder.from(
        Fetcher.of { key: UpcomingDeparturesKey ->

            val result = when (key.pointType) {
                // The when is used as an expression with no else branch, so it must cover every
                // Type. Adding a new point type will not compile until a branch is added here.
                UpcomingDeparturesKey.Type.StopArea -> DefaultPlaceRepositoryUpcomingDeparturesCallableClosure1x1(remoteDataSource)
                UpcomingDeparturesKey.Type.StopPoint -> DefaultPlaceRepositoryUpcomingDeparturesCallableClosure1x2(remoteDataSource)
            }.invoke(key.lineId, key.pointId)

            // The conversion runs inside map on the Result. Each stop area yields one list of
            // schedules and one list of directions, and these are flattened at the end.
            result.map {
                val stopAreas = it.stopAreas

                // If stopAreas is null, both lists fall back to empty, so the value becomes a pair
                // of empty lists rather than an error.
                val times = stopAreas?.map { stopArea ->
                    val types = stopArea.types.orEmpty()

                    return@map buildList<StopPointTimeSchedule> {
                        // A stop area typed "LINE" contributes times from both its lines and its
                        // directions, and "TIMESBOARD" adds its departures. A stop area with both
                        // types can therefore list the same departure more than once.
                        if ("LINE" in types) addAll(pickSchedulesFromTimes(stopArea))
                        if ("LINE" in types) addAll(pickScheduleFromDirections(stopArea))
                        // distinctBy keeps the first occurrence of each key. Line times therefore
                        // win over direction times, and both win over departures. For example, a
                        // departure at time 1000 to "AB" gets the key 1000 + 65 + 66 = 1131.
                        if ("TIMESBOARD" in types) addAll(pickSchedulesFromDepartures(stopArea))
                    }.distinctBy { schedule ->
                        // Departure time plus the sum of the destination's chars identifies a duplicate
                        schedule.departureDateTime.time + schedule.destinationDisplay.toCharArray().sumOf { char -> char.code }
                    }
                } ?: emptyList<List<StopPointTimeSchedule>>()

                // Directions come only from stop areas typed "LINE"; other stop areas give an
                // empty list.
                val directions = stopAreas?.map { stopArea ->
                    val types = stopArea.types.orEmpty()
                    return@map buildList<Direction> {
                        if ("LINE" in types) addAll(getDirections(stopArea))
                    }
                } ?: emptyList<List<Direction>>()

                // Duplicates are removed only within each stop area. Schedules from different stop
                // areas are concatenated as they are, in stop-area order.
                times.flatten() to directions.flatten()
            }
        }
    )
        .cachePolicy(
            MemoryPolicy
                .builder<UpcomingDeparturesKey, Result<Pair<List<StopPointTimeSchedule>, List<Direction>>>>()
                .setExpireAfterWrite(15.seconds)
                .build()
        )
        .build()

    override val bikeSharingStation = StoreBuilder.from(
        Fetcher.of { placeId: String ->
            remoteDataSource.getBikeSharingStation(placeId).mapSuccess(BikeSharingStationResponse::toBikeSharingStation).getOrThrow()
        }
    ).placeCachePolicy().build()

    override val carSharingStation = StoreBuilder.from(
        Fetcher.of { placeId: String ->
            remoteDataSource.getCarSharingStation(placeId).mapSuccess(CarSharingStationResponse::toCarSharingStation).getOrThrow()
        }
    ).placeCachePolicy().build()

    override val parking = StoreBuilder.from(
        Fetcher.of { parkId: String ->
            remoteDataSource.getParking(parkId).mapSuccess(ParkResponse::toPark).getOrThrow()
        }
    ).placeCachePolicy().build()

    override val chargingStation = StoreBuilder.from(
        Fetcher.of { stationId: String ->
            remoteDataSource.getChargingStation(stationId).mapSuccess(ChargingStationResponse::toChargingStation).getOrThrow()
        }
    ).placeCachePolicy().build()

    override val freeFloatingVehicle = StoreBuilder.from(
        Fetcher.of { id: String ->
            remoteDataSource.getFreeFloatingVehicle(id).mapSuccess(FreeFloatingVehicleResponse::toFreeFloatingVehicle).getOrThrow()
        }
    ).placeCachePolicy().build()

    override val bikePark = StoreBuilder.from(
        Fetcher.of { id: String ->
            remoteDataSource.getBikePark(id).mapSuccess(BikeParkResponse::toBikePark).getOrThrow()
        }
    ).placeCachePolicy().build()

    override val bikeRentalAgency = StoreBuilder.from(
        Fetcher.of { stationId: String ->
            remoteDataSource.getBikeRentalAgency(stationId).mapSuccess(BikeRentalAgencyResponse::toBikeRentalAgency).getOrThrow()
        }
    ).placeCachePolicy().build()

    /**
     * Returns the builder with a memory policy that expires entries the given duration after they
     * are written, so a call to build() can follow. Every caller here uses the one-minute default.
     */
    private fun <Key : Any, Output : Any> StoreBuilder<Key, Output>.placeCachePolicy(
        duration: Duration = 1.minutes
    ) = cachePolicy(
        MemoryPolicy
            .builder<Key, Output>()
            .setExpireAfterWrite(duration)
            .build()
    )

    /**
     * Builds one Direction for each direction of each line. A missing display or direction makes
     * !! throw, and a direction name that is not exactly a DirectionType constant makes valueOf
     * throw. Either failure is caught, logged and skipped, and shapes and stopPoints are always
     * left empty.
     */
    private fun getDirections(stopArea: WsSchedulesStopArea): List<Direction> {
        return stopArea
            .lines
            .orEmpty()
            .flatMap(WsSchedulesLineResponse::directions)
            .mapNotNull { wsDirection ->
                return@mapNotNull try {
                    Direction(
                        display = wsDirection.direction?.display!!,
                        direction = wsDirection.direction?.direction!!.let(Direction.DirectionType::valueOf),
                        shapes = emptyList(),
                        stopPoints = emptyList(),
                        crowdSourcingReport = wsDirection.crowdsourcingReport?.let {
                            // Only the congestion rating is carried over; a direction without a
                            // crowdsourcing report gets null.
                            CrowdSourcingReport(congestion = it.congestionRating)
                        }
                    )
                } catch (e: Exception) {
                    // The class name is used as the log label, with "Unknown" as the fallback if
                    // simpleName is null.
                    Timber.parser(WsSchedulesDirectionResponse::class.simpleName ?: "Unknown", wsDirection, e)
                    null
                }
            }
    }

    /**
     * Collects the times listed under each direction and tags each one with that direction's type.
     */
    private fun pickScheduleFromDirections(stopArea: WsSchedulesStopArea): List<StopPointTimeSchedule> {
        return stopArea
            .lines
            .orEmpty()
            .flatMap(WsSchedulesLineResponse::directions)
            .mapNotNull { wsDirection ->
                return@mapNotNull try {
                    // A direction whose times is null yields null, which the outer mapNotNull
                    // drops. The outer catch covers failures outside the per-time try.
                    wsDirection
                        .times
                        ?.mapNotNull { wsSchedulesTime ->
                            try {
                                // A blank or null destination falls back to the direction's
                                // display. For example, "  " becomes null through ifBlank and is
                                // replaced by the display. A non-blank destination is kept as it
                                // is.
                                wsSchedulesTime.copy(
                                    destinationDisplay = wsSchedulesTime
                                        .destinationDisplay
                                        ?.ifBlank { null }
                                        ?: wsDirection
                                            .direction
                                            ?.display
                                ).toModel(
                                    direction = wsDirection
                                        .direction
                                        ?.direction
                                )
                            } catch (e: Exception) {
                                // Only this one time is dropped; the other times of the same
                                // direction are still returned.
                                Timber.parser(WsSchedulesTimeResponse::class.simpleName ?: "Unknown", wsSchedulesTime, e)
                                null
                            }
                        }
                } catch (e: Exception) {
                    Timber.parser(WsSchedulesDirectionResponse::class.simpleName ?: "Unknown", wsDirection, e)
                    null
                }
            }
            .flatten()
    }

    /**
     * Times listed directly on each line are converted without a direction argument, unlike those
     * from pickScheduleFromDirections.
     */
    private fun pickSchedulesFromTimes(stopArea: WsSchedulesStopArea): List<StopPointTimeSchedule> {
        return stopArea
            .lines
            .orEmpty()
            .flatMap(WsSchedulesLineResponse::times)
            .mapNotNull { wsSchedulesTime ->
                try {
                    // A time that fails conversion is logged and skipped instead of failing the
                    // whole stop area.
                    wsSchedulesTime.toModel()
                } catch (e: Exception) {
                    Timber.parser(WsSchedulesTimeResponse::class.simpleName ?: "Unknown", wsSchedulesTime, e)
                    null
                }
            }
    }

    /**
     * Reads the departures of stop areas typed "TIMESBOARD". A departure whose time is null yields
     * null through the safe call and is dropped without being logged.
     */
    private fun pickSchedulesFromDepartures(stopArea: WsSchedulesStopArea): List<StopPointTimeSchedule> {
        return stopArea
            .departures
            .orEmpty()
            .mapNotNull { wsSchedulesLineTime ->
                try {
                    wsSchedulesLineTime
                        .time
                        ?.toModel()
                } catch (e: Exception) {
                    // Only exceptions thrown by toModel reach this handler, and the whole
                    // departure entry is logged.
                    Timber.parser(WsSchedulesLineTimeResponse::class.simpleName ?: "Unknown", wsSchedulesLineTime, e)
                    null
                }
            }
    }
}
