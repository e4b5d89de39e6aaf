/*
 * Converts a parsed stop-point response into the app's Place.StopPoint model. The id, coordinates
 * and name are forced non-null, so if any is missing the whole conversion throws. Codes and lines
 * that fail are logged through Timber.parser and dropped one at a time. Actions come from the stop
 * itself, then from its stop area, then default to none.
 */
package com.calberio.webservice.core.data

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Code
import com.calberio.model.core.data.transport.Modes

fun StopPointResponse.toStopPoint() = Place.StopPoint(
    id = id!!,
    gisTypeId = gisTypeId,
    codes = codes.mapNotNull {
        try {
            Code(it.type!!, it.value!!)
        } catch (e: Exception) {
            Timber.parser(CodeResponse::class.simpleName ?: "Unknown", it, e)
            null
        }
    },
    latLng = LatLng(lat!!, lon!!),
    distance = distance,
    name = name!!,
    address = address,
    city = city,
    modes = modes.firstOrNull()?.let {
        Modes.fromEnumNullable(it)
    },
    modeImageName = commercialMode?.toCommercialModeIconName(),
    stopArea = stopArea?.let {
        it.toStopArea()
    },
    visualInformation = visualInformation,
    audioInformation = audioInformation,
    haselevator = haselevator,
    wheelchairBoarding = wheelchairBoarding,
    extId = extid,
    type = type,
    description = description,
    brandId = operatorId,
    lines = lines.mapNotNull {
        try {
            it.toLine()
        } catch (e: Exception) {
            Timber.parser(LineResponse::class.simpleName ?: "Unknown", it, e)
            null
        }
    },
    typeActions = (actions?.takeIf { it.isNotEmpty() }
        ?: this.stopArea?.actions
        ?: emptyList()).toPlaceTypeAction(
        id,
        null,
        operatorId,
        // The POI carries the stop's type when it has one
        type?.let { Poi(name = name, type = it, latLng = LatLng(lat, lon), id = gisTypeId ?: id) }
            ?: Poi(name = name, latLng = LatLng(lat, lon), id = gisTypeId ?: id)
    )
)
