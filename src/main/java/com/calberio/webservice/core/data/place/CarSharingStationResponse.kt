/*
 * Gson parses a car-sharing station payload, its vehicles and its action lists into these classes,
 * and toCarSharingStation turns them into the map model. The point of interest and tagging info
 * are built once and shared by the station's actions, the vehicles' actions and the vehicle-wide
 * actions. As a result, every action from one station points at the same place with the same mode.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * Every field is nullable with a default, so Gson can parse partial payloads; required values are
 * checked when converted.
 */
data class CarSharingStationResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("fare") val fare: String? = null,
    @SerializedName("vehicleCount") val vehicleCount: Int? = null,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("spotsCount") val spotsCount: Int? = null,
    @SerializedName("vehicles") val vehicles: List<VehicleResponse> = emptyList(),
    @SerializedName("vehiclesActions") val vehiclesActions: List<ActionResponse> = emptyList(),
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
) {
    /**
     * One vehicle at the station, with the same nullable-with-default layout as the station, so
     * partial vehicle entries still parse.
     */
    data class VehicleResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("category") val category: String? = null,
        @SerializedName("brand") val brand: String? = null,
        @SerializedName("model") val model: String? = null,
        @SerializedName("seats") val seats: Int? = null,
        @SerializedName("distance") val distance: Int? = null,
        @SerializedName("autonomy") val autonomy: Int? = null,
        @SerializedName("batteryLevel") val batteryLevel: Int? = null,
        @SerializedName("info") val info: String? = null,
        @SerializedName("plate") val plate: String? = null,
        @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
    )
}

/**
 * Throws if id, lat, lon or name is missing. A vehicle without an id or name throws too; missing
 * counts become -1.
 */
fun CarSharingStationResponse.toCarSharingStation(): Place.CarSharingStation {
    // Built first, so a missing name, lat or lon throws before anything else is read. The POI id
    // is the gisTypeId when present and the station id otherwise: gisTypeId "g7" gives POI id
    // "g7", while the station keeps its own id.
    val poi = Poi(name = name!!, latLng = LatLng(lat!!, lon!!), id = gisTypeId ?: id!!)
    // Tags every action of this station as a car-sharing station and not as a ride-sharing
    // vehicle.
    val taggingInfo = TaggingInfo(Modes.CARSHARINGSTATION.mode, false)
    // A null vehicleCount falls back to the number of parsed vehicles, so three vehicles and no
    // count give 3. A missing capacity becomes Place.NO_CAPACITY.
    return Place.CarSharingStation(
        id = id!!,
        gisTypeId = gisTypeId,
        latLng = LatLng(lat, lon),
        distance = distance,
        name = name,
        brandId = operatorId,
        description = description,
        address = address,
        fare = fare,
        vehicleCount = vehicleCount ?: vehicles.size,
        vehicles = vehicles.map {
            // Vehicle actions carry the vehicle id as their own id and the station id as parent,
            // so each action knows both the vehicle and its station.
            Place.CarSharingStation.Vehicle(
                id = it.id!!,
                name = it.name!!,
                category = it.category,
                brand = it.brand,
                model = it.model,
                seats = it.seats ?: -1,
                typeActions = it.actions.toPlaceTypeAction(parentId = id, id = it.id, brandId = operatorId, poi = poi, taggingInfo = taggingInfo),
                distance = it.distance,
                autonomy = it.autonomy,
                batteryLevel = it.batteryLevel,
                info = it.info,
                plate = it.plate,
            )
        },
        vehiclesAction = vehiclesActions.toPlaceTypeAction(parentId = id, brandId = operatorId, poi = poi, taggingInfo = taggingInfo),
        typeActions = actions.toPlaceTypeAction(parentId = id, brandId = operatorId, poi = poi, taggingInfo = taggingInfo),
        capacity = capacity ?: Place.NO_CAPACITY,
        spotsCount = spotsCount ?: -1,
    )
}
