/*
 * Converts a parsed bike rental agency into the domain Place.BikeRentalAgency. Its actions become
 * typed place actions, each tied to a POI built from the same name and coordinates and tagged as
 * not free-floating.
 */
package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * Throws NullPointerException if id, lat, lon, name or address is null. A null capacity becomes
 * Place.NO_CAPACITY, and operatorId is passed on as brandId.
 */
fun BikeRentalAgencyResponse.toBikeRentalAgency() = Place.BikeRentalAgency(
    id = id!!,
    gisTypeId = gisTypeId,
    latLng = LatLng(lat!!, lon!!),
    distance = distance,
    name = name!!,
    brandId = operatorId,
    typeActions = actions.toPlaceTypeAction(
        parentId = id,
        null,
        brandId = operatorId,
        poi = Poi(
            name = name,
            latLng = LatLng(lat!!, lon!!),
            // the POI is identified by its GIS type when one is given
            id = gisTypeId ?: id
        ),
        taggingInfo = TaggingInfo(isFreeFloatingVehicle = false)
    ),
    description = description,
    address = address!!,
    capacity = capacity ?: Place.NO_CAPACITY
)
