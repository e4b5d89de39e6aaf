/*
 * Declares Retrofit GET endpoints that each fetch one place of a given kind by id within a
 * numbered network, plus two proximity schedule queries. Each suspend method returns a Retrofit
 * Response, so HTTP error codes come back to the caller to check rather than being thrown. The
 * user position is sent either as separate lat and lon doubles or as one string under userlatlon
 * or userLatLon, and the query name and casing differ by endpoint. Retrofit omits a query
 * parameter whose value is null.
 */
package com.calberio.repository.place.api

import com.calberio.webservice.core.data.ClusteredLineStopPointResponse
import com.calberio.webservice.core.data.StopAreasResponse
import com.calberio.webservice.core.data.StopPointsResponse
import com.calberio.webservice.core.data.place.BikeParksResponse
import com.calberio.webservice.core.data.place.BikeRentalAgenciesResponse
import com.calberio.webservice.core.data.place.BikeSharingStationsResponse
import com.calberio.webservice.core.data.place.CarSharingStationsResponse
import com.calberio.webservice.core.data.place.ChargingStationsResponse
import com.calberio.webservice.core.data.place.FreeFloatingVehicleResponse
import com.calberio.webservice.core.data.place.KickScooterStationsResponse
import com.calberio.webservice.core.data.place.ParkAndRidesResponse
import com.calberio.webservice.core.data.place.ParksResponse
import com.calberio.webservice.core.data.place.PointOfInterestResponse
import com.calberio.webservice.core.data.place.PointOfSalesResponse
import com.calberio.webservice.core.data.place.RideSharingParksResponse
import com.calberio.webservice.core.data.place.RideSharingStationsResponse
import com.calberio.webservice.core.data.place.SecureBikeParksResponse
import com.calberio.webservice.core.data.place.WsSchedulesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations; each path is relative to the base URL
 * of the Retrofit instance, and networkId and id fill the placeholders. getStopAreaAsync sends
 * fields=lines when the caller leaves that argument out, while an explicit null drops the fields
 * parameter. Each location argument is nullable, so a place can be requested without any position.
 */
interface PlaceService {

    //bikeparks
    @GET("networks/{networkId}/bikeParks/{id}")
    suspend fun getBikeParkAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("userlatlon") latLng: String?): Response<BikeParksResponse>

    //BikeRentalAgency
    @GET("networks/{networkId}/bikeRentalAgencies/{id}")
    suspend fun getBikeRentalAgencyAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("lat") lat: Double?, @Query("lon") lon: Double?): Response<BikeRentalAgenciesResponse>

    //bikeStation
    @GET("networks/{networkId}/bikeSharingStations/{id}")
    suspend fun getBikeSharingStationAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("lat") lat: Double?, @Query("lon") lon: Double?): Response<BikeSharingStationsResponse>

    //CarSharingStation
    @GET("networks/{networkId}/carSharingStations/{id}")
    suspend fun getCarSharingStationAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("lat") lat: Double?, @Query("lon") lon: Double?): Response<CarSharingStationsResponse>

    //ChargingStations
    @GET("networks/{networkId}/chargingStations/{id}")
    suspend fun getChargingStationAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("userlatlon") latLng: String?): Response<ChargingStationsResponse>

    //ClusteredLineStopPoint
    @GET("networks/{networkId}/clusteredLineStopPoints/{id}")
    suspend fun getClusteredLineStopPointAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("lat") lat: Double?, @Query("lon") lon: Double?): Response<ClusteredLineStopPointResponse>

    //FreeFloatingVehicle
    @GET("networks/{networkId}/freeFloatingVehicles/{id}")
    suspend fun getFreeFloatingAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("lat") lat: Double?, @Query("lon") lon: Double?): Response<FreeFloatingVehicleResponse>

    //KickScooterStation
    @GET("networks/{networkId}/kickScooterStations/{id}")
    suspend fun getKickScooterStationAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("lat") lat: Double?, @Query("lon") lon: Double?): Response<KickScooterStationsResponse>

    //ParkAndRide
    @GET("networks/{networkId}/parkAndRides/{id}")
    suspend fun getParkAndRideAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("userlatlon") latLng: String?): Response<ParkAndRidesResponse>

    //park
    @GET("networks/{networkId}/parks/{id}")
    suspend fun getParkingAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("userLatLon") latLng: String?): Response<ParksResponse>

    //POI
    @GET("networks/{networkId}/pointOfInterests/{id}")
    suspend fun getPointOfInterestAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("lat") lat: Double?, @Query("lon") lon: Double?): Response<PointOfInterestResponse>

    //POS
    @GET("networks/{networkId}/pointOfSales/{id}")
    suspend fun getPointOfSaleAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("userlatlon") latLng: String?): Response<PointOfSalesResponse>

    //rideSharingParks
    @GET("networks/{networkId}/rideSharingParks/{id}")
    suspend fun getRideSharingParkAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("userlatlon") latLng: String?): Response<RideSharingParksResponse>

    //rideSharingStations
    @GET("networks/{networkId}/rideSharingStations/{id}")
    suspend fun getRideSharingStationAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("lat") lat: Double?, @Query("lon") lon: Double?): Response<RideSharingStationsResponse>

    //SecureBikeParks
    @GET("networks/{networkId}/secureBikeParks/{id}")
    suspend fun getSecureBikeParkAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("userlatlon") latLng: String?): Response<SecureBikeParksResponse>

    //StopAreas
    @GET("networks/{networkId}/stopAreas/{id}")
    suspend fun getStopAreaAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("userLatLon") latLng: String?, @Query("fields") fields: String? = "lines"): Response<StopAreasResponse>

    /**
     * The fixed query context=PROXIMITY_SCHEDULES is part of the annotated URL, and Retrofit
     * appends the optional queries after it. For example, networkId 3, lineId L1, stopAreaId SA9,
     * lat 45.1 and lon null request
     * networks/3/lines/L1/stopAreas/SA9/schedules?context=PROXIMITY_SCHEDULES&lat=45.1. Retrofit
     * URL-encodes the line and stop area ids before inserting them into the path.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/schedules?context=PROXIMITY_SCHEDULES")
    suspend fun getStopAreaSchedule(@Path("networkId") networkId: Int, @Path("lineId") lineId: String,@Path("stopAreaId") stopAreaId: String,  @Query("lat") lat: Double?, @Query("lon") lon: Double?): Response<WsSchedulesResponse>

    //StopsPoint
    @GET("networks/{networkId}/stopPoints/{id}")
    suspend fun getStopPointAsync(@Path("networkId") networkId: Int, @Path("id") id: String, @Query("userLatLon") latLng: String?): Response<StopPointsResponse>

    /**
     * The stop point variant uses the same fixed context query and WsSchedulesResponse model as
     * the stop area variant. Unlike that variant, it takes the position as one userLatLon string
     * rather than a lat and lon pair. A null latLng sends the request with the context query
     * alone.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopPoints/{stopPointId}/schedules?context=PROXIMITY_SCHEDULES")
    suspend fun getStopPointSchedule(@Path("networkId") networkId: Int, @Path("lineId") lineId: String,@Path("stopPointId") stopPointId: String,  @Query("userLatLon") latLng: String?) : Response<WsSchedulesResponse>
}
