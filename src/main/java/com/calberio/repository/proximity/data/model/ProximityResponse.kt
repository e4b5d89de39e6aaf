package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ClusteredLineStopPointResponse
import com.calberio.webservice.core.data.StopAreaResponse
import com.calberio.webservice.core.data.StopPointResponse
import com.calberio.webservice.core.data.place.BikeParkResponse
import com.calberio.webservice.core.data.place.BikeRentalAgencyResponse
import com.calberio.webservice.core.data.place.BikeSharingStationResponse
import com.calberio.webservice.core.data.place.CarSharingStationResponse
import com.calberio.webservice.core.data.place.ChargingStationResponse
import com.calberio.webservice.core.data.place.DisruptionPlaceResponse
import com.calberio.webservice.core.data.place.FreeFloatingVehicleResponse
import com.calberio.webservice.core.data.place.KickScooterStationResponse
import com.calberio.webservice.core.data.place.ParkAndRideResponse
import com.calberio.webservice.core.data.place.ParkResponse
import com.calberio.webservice.core.data.place.PointOfInterestResponse
import com.calberio.webservice.core.data.place.PointOfSaleResponse
import com.calberio.webservice.core.data.place.RideSharingAdResponse
import com.calberio.webservice.core.data.place.RideSharingParkResponse
import com.calberio.webservice.core.data.place.RideSharingStationResponse
import com.calberio.webservice.core.data.place.SecureBikeParkResponse
import com.calberio.webservice.core.data.place.TodZoneResponse

data class ProximityResponse(
    @SerializedName(value = "distance")
    val distance: Int = 0,
    @SerializedName(value = "bikePark")
    val bikePark: BikeParkResponse? = null,
    @SerializedName(value = "bikeRentalAgency")
    val bikeRentalAgency: BikeRentalAgencyResponse? = null,
    @SerializedName(value = "bikeSharingStation")
    val bikeSharingStation: BikeSharingStationResponse? = null,
    @SerializedName(value = "kickScooterStation")
    val kickScooterStation: KickScooterStationResponse? = null,
    @SerializedName(value = "carSharingStation")
    val carSharingStation: CarSharingStationResponse? = null,
    @SerializedName(value = "clusteredLineStopPoint")
    val clusteredLineStopPoint: ClusteredLineStopPointResponse? = null,
    @SerializedName(value = "park")
    val park: ParkResponse? = null,
    @SerializedName(value = "parkAndRide")
    val parkAndRide: ParkAndRideResponse? = null,
    @SerializedName(value = "stopArea")
    val stopArea: StopAreaResponse? = null,
    @SerializedName(value = "stopPoint")
    val stopPoint: StopPointResponse? = null,
    @SerializedName(value = "pointOfSale")
    val pointOfSale: PointOfSaleResponse? = null,
    @SerializedName(value = "secureBikePark")
    val secureBikePark: SecureBikeParkResponse? = null,
    @SerializedName(value = "freeFloatingVehicle")
    val freeFloatingVehicle: FreeFloatingVehicleResponse? = null,
    @SerializedName(value = "rideSharingStation")
    val rideSharingStation: RideSharingStationResponse? = null,
    @SerializedName(value = "rideSharingPark")
    val rideSharingPark: RideSharingParkResponse? = null,
    @SerializedName(value = "rideSharingAd")
    val rideSharingAd: RideSharingAdResponse? = null,
    @SerializedName(value = "chargingStation")
    val chargingStation: ChargingStationResponse? = null,
    @SerializedName(value = "todZone")
    val todZone: TodZoneResponse? = null,
    @SerializedName(value = "disruptionPlace")
    val disruptionPlace: DisruptionPlaceResponse? = null,
    @SerializedName(value = "pointOfInterest")
    val pointOfInterest: PointOfInterestResponse? = null,
)
