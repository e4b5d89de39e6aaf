/*
 * Maps a parsed point-of-sale response to Place.PointOfSale. It asserts the required fields and
 * builds the place's type actions from those same values.
 */
package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * Throws NullPointerException when id, lat, lon or name is null. The smart casts that follow let
 * the Poi reuse those values directly. Unlike the point-of-interest mapping, operatorId is also
 * passed positionally to toPlaceTypeAction.
 */
fun PointOfSaleResponse.toPointOfSale() =
    Place.PointOfSale(
        id = id!!,
        gisTypeId = gisTypeId,
        latLng = LatLng(
            lat!!,
            lon!!
        ),
        distance = distance,
        name = name!!,
        typeActions = actions.toPlaceTypeAction(
            id,
            null,
            operatorId,
            poi = Poi(
                name = name,
                latLng = LatLng(lat, lon),
                id = gisTypeId ?: id
            ),
            taggingInfo = TaggingInfo(isFreeFloatingVehicle = false)
        ),
        description = description,
        brandId = operatorId,
        info = info,
    )
