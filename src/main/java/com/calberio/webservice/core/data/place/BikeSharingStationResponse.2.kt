package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * Throws if id, lat, lon or name is missing. Absent counts become -1 and an absent status becomes
 * "OFFLINE", so callers must treat -1 as unknown rather than zero.
 */
fun BikeSharingStationResponse.toBikeSharingStation(): Place.BikeSharingStation {
    return Place.BikeSharingStation(
        id = id!!,
        gisTypeId = gisTypeId,
        coordinates = LatLng(latitude = lat!!, longitude = lon!!),
        distance = distance,
        name = name!!,
        operatorId = operatorId,
        actions = actions.toPlaceTypeAction(id, operatorId = operatorId, poi = Poi(name, coordinates = LatLng(latitude = lat!!, longitude = lon!!), gisTypeId = gisTypeId ?: id), taggingInfo = TaggingInfo(type = Modes.BIKESHARINGSTATION.mode, populateOperator = false)),
        bikes = bikes ?: -1,
        stands = stands ?: -1,
        capacity = capacity ?: -1,
        eBikes = eBikes ?: -1,
        mechanicalBikes = mechanicalBikes ?: -1,
        status = status ?: "OFFLINE",
        description = description,
        fare = fare,
        docks = docks.map {
            // Each dock needs dockId, dockName and status. The status must exactly match a
            // Dock.Status constant, or valueOf throws and the whole station fails to map. Blank
            // bike ids and names become null.
            Place.BikeSharingStation.Dock(
                id = it.dockId!!,
                name = it.dockName!!,
                bikeId = it.bikeId.setNullIfBlank(),
                bikeName = it.bikeName.setNullIfBlank(),
                charging = it.charging,
                secured = it.secured,
                batteryPercentage = it.battery?.percentage,
                status = it.status!!.let(Place.BikeSharingStation.Dock.Status::valueOf),
                actions = it.actions.toPlaceTypeAction(id, operatorId = operatorId, bikeId = it.bikeId, poi = Poi(name, coordinates = LatLng(latitude = lat!!, longitude = lon!!))),
            )
        }
    )
}
