/*
 * Converts a parsed park-and-ride record into the model's Place.ParkAndRide, filling defaults for
 * missing counts and building its type actions around a Poi with park-and-ride tagging.
 */
@file:JvmName("ParkAndRideResponseKt")

package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * Throws NullPointerException if id, lat, lon or name is null; the record counts as available only
 * when availability equals 1, so null or 0 give false, and the Poi id prefers gisTypeId over id.
 */
fun ParkAndRideResponse.toParkAndRide(): Place.ParkAndRide = Place.ParkAndRide(
    id = id!!,
    gisTypeId = gisTypeId,
    latLng = LatLng(lat!!, lon!!),
    distance = distance,
    name = name!!,
    brandId = operatorId,
    capacity = capacity ?: Place.NO_CAPACITY,
    capacityPRM = capacityPRM ?: -1,
    isAvailable = availability == 1,
    availableParks = availableParks ?: 0,
    address = address,
    typeActions = actions.toPlaceTypeAction(
        parentId = id,
        null,
        brandId = operatorId,
        poi = Poi(
            name = name,
            latLng = LatLng(lat, lon),
            id = gisTypeId ?: id
        ),
        taggingInfo = TaggingInfo(mode = Modes.PARKANDRIDE.mode, isFreeFloatingVehicle = false)
    ),
    description = description,
    priceInfo = priceInfo,
)
