@file:JvmName("StopAreaResponseKt")

package com.calberio.webservice.core.data

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes

/**
 * Throws NullPointerException when id, name, lat or lon is null; the list fields default to empty,
 * so they never fail here.
 */
internal fun StopAreaResponse.toStopArea() = Place.StopArea(
    id = id!!,
    gisTypeId = gisTypeId,
    coordinates = LatLng(lat!!, lon!!),
    distance = distance,
    name = name!!,
    action = actions.toPlaceTypeAction(
        lineId = id,
        null,
        operatorId = operatorId,
        poi = Poi(
            name = name,
            coordinates = LatLng(lat!!, lon!!),
            id = gisTypeId ?: id,
        ),
        from = Place.StopArea.StopAreaAction(
            name = name,
            coordinates = LatLng(lat!!, lon!!),
            id = id,
        )
    ),
    description = description,
    operator = operatorId,
    mode = modes.firstOrNull()?.let { Modes.fromEnumNullable(it) },
    commercialMode = commercialMode?.toCommercialModeIconName(),
    city = city,
    // Lines that fail to convert are logged and skipped
    lines = lines.mapSafe { line -> line.toLine() },
)
