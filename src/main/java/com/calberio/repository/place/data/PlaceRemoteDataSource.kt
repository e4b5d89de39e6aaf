/*
 * Fetches single mobility places (stations, parks, stop points, stop areas, points of interest and
 * others) from PlaceService and turns each reply into a Result. Every public method follows the
 * same path: it calls the service with the current network id, the requested id and the device's
 * last known position. A non-successful response or a null body becomes Result.Error; otherwise
 * the method returns either the whole body or the first element of the list inside it. Any
 * exception is logged, Gson parse failures are also sent to the parser log, and the exception is
 * wrapped in a NetworkCallException. The only shared input is the location client, read again on
 * every call, so the methods need no particular call order.
 */
package com.calberio.repository.place.data

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.api.PlaceService
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.webservice.core.data.ClusteredLineStopPointResponse
import com.calberio.webservice.core.data.StopAreaResponse
import com.calberio.webservice.core.data.StopPointResponse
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
import com.calberio.webservice.core.data.place.WsSchedulesResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.GlobalContext

/**
 * Stateless wrapper over PlaceService. The three constructor dependencies supply the endpoint
 * calls, the network id that scopes every request and the position sent alongside it. Nothing is
 * cached between calls, so the same id can return different data on repeated calls.
 */
class PlaceRemoteDataSource(
    private val service: PlaceService,
    private val network: AppNetworkManager,
    private val locationClient: FusedLocationClient,
) {
    /**
     * Builds the combined "latitude,longitude" query value, for example 48.85 and 2.35 become
     * "48.85,2.35". It is null when the client has no last position, so these endpoints are then
     * called without a position. As a getter it re-reads the client on each access rather than
     * keeping a snapshot.
     */
    private val lastLatLng
        get() = locationClient.lastPosition?.let {
            "${it.latitude},${it.longitude}"
        }

    /**
     * Latitude alone, for endpoints that take the position as two separate values. lastLat and
     * lastLng read lastPosition separately, so if the position changes between the two reads they
     * may come from different fixes.
     */
    private val lastLat
        get() = locationClient.lastPosition?.latitude

    /**
     * Longitude counterpart of lastLat, null under the same condition.
     */
    private val lastLng
        get() = locationClient.lastPosition?.longitude

    /**
     * Resolves one car sharing station by id. It sends the position as two values and returns the
     * first station in the reply's list.
     */
    suspend fun getCarSharingStation(id: String): Result<CarSharingStationResponse> {
        // The catch below deliberately takes every Exception so that no failure escapes to the
        // caller; the annotation silences the lint rule against that.
        @Suppress("TooGenericExceptionCaught")
        try {
            // network.id is read at call time, so a change of network between calls is picked up
            // without rebuilding this object.
            val response = service.getCarSharingStationAsync(network.id, id, lastLat, lastLng)
            // Non-2xx replies are handed back as Result.Error built from the response object
            // itself, so the caller can still inspect its status code; nothing is logged on this
            // path.
            if (!response.isSuccessful) return Result.Error(response)
            // A successful reply whose body is null is reported as NoDataException with the code
            // 204, which keeps it apart from HTTP errors and from thrown exceptions.
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            // first() throws NoSuchElementException when the list is empty. The inner catch
            // returns that exception unwrapped and unlogged, unlike failures caught by the outer
            // catch.
            return try {
                Result.Success(body.carSharingStations.first())
            } catch (mappingException: Exception) {
                Result.Error(mappingException)
            }
        } catch (exception: Exception) {
            // Every exception from the call, including timeouts and parse errors, is logged as a
            // warning before it is classified.
            Timber.w(exception)

            // A Gson parse failure surfaces here as a JsonParseException during the call, and it
            // is also reported to the parser log tagged with the response class's simple name.
            if (exception is JsonParseException) {
                Timber.parser(CarSharingStationResponse::class.simpleName!!, "Parsing failed", exception)
            }
            // Only timeouts, refused connections and unresolved hosts count as connectivity
            // failures and get the localized "not connected" text; any other exception gets a
            // fixed English message.
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                // The Android Context comes from Koin's global container, so Koin must be started
                // with a Context registered before this path runs, or this lookup itself will
                // throw.
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load CarSharingStationResponse"
            }
            // The chosen message and the original exception travel together, so callers can show
            // the text and still reach the cause.
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves one park by id, sending the position as the single combined string rather than two
     * values.
     */
    suspend fun getParking(id: String): Result<ParkResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            // lastLatLng is null without a known position, so the request then goes out without a
            // position.
            val response = service.getParkingAsync(network.id, id, lastLatLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            return try {
                // Only the first park is returned; any further entries in parks are dropped.
                Result.Success(body.parks.first())
            } catch (mappingException: Exception) {
                Result.Error(mappingException)
            }
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(ParkResponse::class.simpleName!!, "Parsing failed", exception)
            }
            // Same classification as in the other methods: only the three connectivity exception
            // types map to the localized string.
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load ParkResponse $id"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves one charging station by id using the combined position string, keeping the first
     * element of chargingStations.
     */
    suspend fun getChargingStation(id: String): Result<ChargingStationResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = service.getChargingStationAsync(network.id, id, lastLatLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            return try {
                // An empty chargingStations list ends in the inner catch, as a plain Result.Error
                // without a network wrapper.
                Result.Success(body.chargingStations.first())
            } catch (mappingException: Exception) {
                Result.Error(mappingException)
            }
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(ChargingStationResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load ChargingStationResponse"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves one kick scooter station by id with the position split into latitude and longitude.
     */
    suspend fun getKickScooterStation(id: String): Result<KickScooterStationResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = service.getKickScooterStationAsync(network.id, id, lastLat, lastLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            return try {
                // Returns the first of kickScooterStations; an empty list becomes an unwrapped
                // Result.Error.
                Result.Success(body.kickScooterStations.first())
            } catch (mappingException: Exception) {
                Result.Error(mappingException)
            }
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(KickScooterStationResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load KickScooterStationResponse"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves a free floating vehicle by id but, unlike the list-based methods, returns the whole
     * body, so there is no inner catch and no first-element selection.
     */
    suspend fun getFreeFloatingVehicle(id: String): Result<FreeFloatingVehicleResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            // The service method called here is named getFreeFloatingAsync, and it takes the
            // position as two separate values.
            val response = service.getFreeFloatingAsync(network.id, id, lastLat, lastLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            // The body is passed on as received; whatever it contains is left to the caller to
            // interpret.
            return Result.Success(body)
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(FreeFloatingVehicleResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load FreeFloatingVehicleResponse"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves one stop point by id using the combined position string and returns the first
     * element of stopPoints.
     */
    suspend fun getStopPoint(id: String): Result<StopPointResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = service.getStopPointAsync(network.id, id, lastLatLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            return try {
                // An empty stopPoints list is caught just below and returned as a bare
                // Result.Error.
                Result.Success(body.stopPoints.first())
            } catch (mappingException: Exception) {
                Result.Error(mappingException)
            }
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(StopPointResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load StopPointResponse"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Fetches the schedule for one line at one stop point and returns the whole
     * WsSchedulesResponse body. Both ids are passed through unchanged after the network id.
     */
    suspend fun getStopPointUpcomingDepartures(lineId: String, stopPointId: String): Result<WsSchedulesResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            // This schedule call has no Async suffix but is awaited like the others because this
            // function suspends.
            val response = service.getStopPointSchedule(network.id, lineId, stopPointId, lastLatLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            // No list unwrapping here: the full schedule response goes to the caller, so an empty
            // schedule is still a Success.
            return Result.Success(body)
        } catch (exception: Exception) {
            Timber.w(exception)

            // Parse failures are tagged with WsSchedulesResponse, the same tag the stop area
            // schedule method uses.
            if (exception is JsonParseException) {
                Timber.parser(WsSchedulesResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Could not get upcoming departures for stop point"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Fetches upcoming departures through the stop area schedule endpoint. The second id is passed
     * to getStopAreaSchedule exactly as given, and the position is sent as two values.
     */
    suspend fun getStopAreaUpcomingDepartures(lineId: String, stopPointId: String): Result<WsSchedulesResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = service.getStopAreaSchedule(network.id, lineId, stopPointId, lastLat, lastLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            // As with the stop point schedule, the whole body is returned, so an empty schedule
            // counts as Success.
            return Result.Success(body)
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(WsSchedulesResponse::class.simpleName!!, "Parsing failed", exception)
            }
            // The fallback message here has the same wording as in getStopPointUpcomingDepartures.
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Could not get upcoming departures for stop point"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves one bike park by id using the combined position string and returns the first
     * element of bikeParks.
     */
    suspend fun getBikePark(id: String): Result<BikeParkResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = service.getBikeParkAsync(network.id, id, lastLatLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            return try {
                // Any exception from this selection, chiefly an empty bikeParks list, is returned
                // without being logged.
                Result.Success(body.bikeParks.first())
            } catch (mappingException: Exception) {
                Result.Error(mappingException)
            }
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(BikeParkResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load BikePark"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves one bike rental agency by id with the position split into two values.
     */
    suspend fun getBikeRentalAgency(id: String): Result<BikeRentalAgencyResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = service.getBikeRentalAgencyAsync(network.id, id, lastLat, lastLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            return try {
                // Returns the first agency; an empty bikeRentalAgencies list becomes an unwrapped
                // Result.Error.
                Result.Success(body.bikeRentalAgencies.first())
            } catch (mappingException: Exception) {
                Result.Error(mappingException)
            }
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(BikeRentalAgencyResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load BikeRentalAgency"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves one bike sharing station by id with the position split into two values.
     */
    suspend fun getBikeSharingStation(id: String): Result<BikeSharingStationResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = service.getBikeSharingStationAsync(network.id, id, lastLat, lastLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            return try {
                // Takes the first element of bikeSharingStations; any extra entries are ignored.
                Result.Success(body.bikeSharingStations.first())
            } catch (mappingException: Exception) {
                Result.Error(mappingException)
            }
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(BikeSharingStationResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load BikeSharingStation"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves one park and ride by id using the combined position string.
     */
    suspend fun getParkAndRide(id: String): Result<ParkAndRideResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = service.getParkAndRideAsync(network.id, id, lastLatLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            return try {
                // The first element of parkAndRides is the result; an empty list ends in the inner
                // catch.
                Result.Success(body.parkAndRides.first())
            } catch (mappingException: Exception) {
                Result.Error(mappingException)
            }
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(ParkAndRideResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load ParkAndRide"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves a point of interest by id and returns the whole body rather than one element, so it
     * has no inner catch.
     */
    suspend fun getPointOfInterest(id: String): Result<PointOfInterestResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            // The position goes out as two values, either of which may be null when no fix exists.
            val response = service.getPointOfInterestAsync(network.id, id, lastLat, lastLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            return Result.Success(body)
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(PointOfInterestResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load PointOfInterest"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves one point of sale by id using the combined position string, keeping the first
     * element of pointOfSales.
     */
    suspend fun getPointOfSale(id: String): Result<PointOfSaleResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = service.getPointOfSaleAsync(network.id, id, lastLatLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            return try {
                // If pointOfSales is empty, first() throws and the inner catch turns that into
                // Result.Error.
                Result.Success(body.pointOfSales.first())
            } catch (mappingException: Exception) {
                Result.Error(mappingException)
            }
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(PointOfSaleResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load PointOfSale"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves one ride sharing park by id using the combined position string.
     */
    suspend fun getRideSharingPark(id: String): Result<RideSharingParkResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = service.getRideSharingParkAsync(network.id, id, lastLatLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            return try {
                // Returns the first element of rideSharingParks; an empty list produces an
                // unwrapped Result.Error.
                Result.Success(body.rideSharingParks.first())
            } catch (mappingException: Exception) {
                Result.Error(mappingException)
            }
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(RideSharingParkResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load RideSharingPark"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves one ride sharing station by id with the position split into latitude and longitude.
     */
    suspend fun getRideSharingStation(id: String): Result<RideSharingStationResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = service.getRideSharingStationAsync(network.id, id, lastLat, lastLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            return try {
                // The first element of rideSharingStations is returned; extra entries are dropped.
                Result.Success(body.rideSharingStations.first())
            } catch (mappingException: Exception) {
                Result.Error(mappingException)
            }
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(RideSharingStationResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load RideSharingStation"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves one secure bike park by id using the combined position string.
     */
    suspend fun getSecureBikePark(id: String): Result<SecureBikeParkResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = service.getSecureBikeParkAsync(network.id, id, lastLatLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            return try {
                // An empty secureBikeParks list goes to the inner catch and becomes a bare
                // Result.Error.
                Result.Success(body.secureBikeParks.first())
            } catch (mappingException: Exception) {
                Result.Error(mappingException)
            }
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(SecureBikeParkResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load SecureBikePark"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves a clustered line stop point by id and returns the whole body unchanged, with the
     * position sent as two values.
     */
    suspend fun getClusteredLineStopPoint(id: String): Result<ClusteredLineStopPointResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = service.getClusteredLineStopPointAsync(network.id, id, lastLat, lastLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            // No element is picked out of the body, so an empty cluster is still returned as
            // Success.
            return Result.Success(body)
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(ClusteredLineStopPointResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load ClusteredLineStopPointResponse"
            }
            return Result.Error(NetworkCallException(error, exception))
        }
    }

    /**
     * Resolves one stop area by id using the combined position string and returns the first
     * element of stopAreas.
     */
    suspend fun getStopArea(id: String): Result<StopAreaResponse> {
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = service.getStopAreaAsync(network.id, id, lastLatLng)
            if (!response.isSuccessful) return Result.Error(response)
            val body = response.body() ?: return Result.Error(NoDataException(), 204)
            return try {
                // As in the other list-based methods, an empty stopAreas list is reported by the
                // inner catch without logging or a NetworkCallException wrapper.
                Result.Success(body.stopAreas.first())
            } catch (mappingException: Exception) {
                Result.Error(mappingException)
            }
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(StopAreaResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val error = if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                GlobalContext.get()
                    .get<Context>()
                    .getString(R.string.error_network_not_connected)
            } else {
                "Unable to load StopArea"
            }
            // The last method ends like every other one: connectivity failures carry the localized
            // text, and every other exception carries the fixed "Unable to load StopArea" message.
            return Result.Error(NetworkCallException(error, exception))
        }
    }
}
