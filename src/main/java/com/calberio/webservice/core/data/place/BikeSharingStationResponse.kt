/*
 * Holds a bike-sharing station as read from JSON by Gson and turns it into the app's
 * Place.BikeSharingStation model. Every response field is nullable or defaults to an empty list,
 * so parsing accepts partial payloads. Required values are only enforced later, in
 * toBikeSharingStation. That function maps the station, each of its docks and the actions of both,
 * attaching location and tagging data to each action.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * Some property names differ from their JSON keys: capacity is read from "bikeStands", and
 * mechanicalBikes from the key written in SerializedName.
 */
data class BikeSharingStationResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("banking") val banking: Int? = null,
    @SerializedName("bikeStands") val capacity: Int? = null,
    @SerializedName("bikes") val bikes: Int? = null,
    @SerializedName("fare") val fare: String? = null,
    @SerializedName("eBikes") val eBikes: Int? = null,
    @SerializedName("mechanichalBikes") val mechanicalBikes: Int? = null,
    @SerializedName("bonus") val bonus: Int? = null,
    @SerializedName("lastUpdate") val lastUpdate: String? = null,
    @SerializedName("stands") val stands: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("docks") val docks: List<DockResponse> = emptyList(),
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
) {
    /**
     * A single dock of the station, with an optional bike and battery reading; it has its own
     * actions, separate from the station's.
     */
    data class DockResponse(
        @SerializedName("dockId") val dockId: String? = null,
        @SerializedName("battery") val battery: BatteryResponse? = null,
        @SerializedName("bikeId") val bikeId: String? = null,
        @SerializedName("bikeName") val bikeName: String? = null,
        @SerializedName("charging") val charging: Boolean? = null,
        @SerializedName("dockName") val dockName: String? = null,
        @SerializedName("secured") val secured: Boolean? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
    )

    data class BatteryResponse(
        @SerializedName("percentage") val percentage: Int? = null
    )
}

/**
 * Throws NullPointerException if id, lat, lon or name is null. It does the same for a dock's
 * dockId, dockName or status. Missing counts become -1, so a null bikes value yields -1, not 0.
 * Capacity falls back to Place.NO_CAPACITY and status to STATUS_OFFLINE.
 */
fun BikeSharingStationResponse.toBikeSharingStation(): Place.BikeSharingStation {
    return Place.BikeSharingStation(
        id = id!!,
        gisTypeId = gisTypeId,
        latLng = LatLng(latitude = lat!!, longitude = lon!!),
        distance = distance,
        name = name!!,
        brandId = operatorId,
        typeActions = actions.toPlaceTypeAction(id, brandId = operatorId, poi = Poi(name, latLng = LatLng(latitude = lat!!, longitude = lon!!), id = gisTypeId ?: id), taggingInfo = TaggingInfo(mode = Modes.BIKESHARINGSTATION.mode, isFreeFloatingVehicle = false)),
        bikes = bikes ?: -1,
        stands = stands ?: -1,
        capacity = capacity ?: Place.NO_CAPACITY,
        eBikes = eBikes ?: -1,
        mechanicalBikes = mechanicalBikes ?: -1,
        status = status ?: Place.BikeSharingStation.STATUS_OFFLINE,
        description = description,
        fare = fare,
        docks = docks.map {
            // Status is matched by exact enum constant name, so an unknown string throws
            // IllegalArgumentException and aborts the whole conversion. Dock actions use the
            // dock's bikeId as their id, and their Poi carries the station's name and position but
            // no id.
            Place.BikeSharingStation.Dock(
                id = it.dockId!!,
                name = it.dockName!!,
                bikeId = it.bikeId.setNullIfBlank(),
                bikeName = it.bikeName.setNullIfBlank(),
                charging = it.charging,
                secured = it.secured,
                batteryValue = it.battery?.percentage,
                status = it.status!!.let(Place.BikeSharingStation.Dock.Status::valueOf),
                typeActions = it.actions.toPlaceTypeAction(id, brandId = operatorId, id = it.bikeId, poi = Poi(name, latLng = LatLng(latitude = lat!!, longitude = lon!!))),
            )
        }
    )
}
