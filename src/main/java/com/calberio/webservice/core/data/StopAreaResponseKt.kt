@file:JvmName("StopAreaResponseKt")

package com.calberio.webservice.core.data

import com.calberio.log.Timber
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
    latLng = LatLng(lat!!, lon!!),
    distance = distance,
    name = name!!,
    typeActions = actions.toPlaceTypeAction(
        parentId = id,
        null,
        brandId = operatorId,
        poi = Poi(
            name = name,
            latLng = LatLng(lat!!, lon!!),
            id = gisTypeId ?: id,
        ),
        stopArea = Place.StopArea.StopAreaAction(
            name = name,
            latLng = LatLng(lat!!, lon!!),
            id = id,
        )
    ),
    description = description,
    brandId = operatorId,
    mode = modes.firstOrNull()?.let { Modes.fromEnumNullable(it) },
    modeImageName = commercialMode?.toCommercialModeIconName(),
    city = city,
    // Lines that fail to convert are logged and skipped
    lines = lines.mapSafe { line -> line.toLine() },
)

/**
 * Maps every element, leaving out the ones whose conversion throws or gives null; a failure is
 * logged with the element.
 */
inline fun <T : Any, R : Any> List<T>.mapSafe(transform: (T) -> R?): List<R> = mapNotNull {
    try {
        transform(it)
    } catch (e: Exception) {
        Timber.parser(it::class.simpleName ?: "Unknown", it, e)
        null
    }
}
