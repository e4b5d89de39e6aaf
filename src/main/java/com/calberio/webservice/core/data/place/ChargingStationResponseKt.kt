/*
 * Converts the response into the domain Place.ChargingStation from the top down: station, then
 * each EVSE, then each connector. Required fields are asserted with !!, so a missing station field
 * throws out of toChargingStation. A failing EVSE, capability or connector is instead logged
 * through Timber.parser and dropped from its list.
 */
@file:JvmName("ChargingStationResponseKt")

package com.calberio.webservice.core.data.place

import com.`is`.android.sharedextensions.setNullIfBlank
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * A null id, lat, lon or name throws here rather than being skipped. A missing availability
 * becomes -1 and a missing realTime becomes false.
 */
fun ChargingStationResponse.toChargingStation() = Place.ChargingStation(
    id = id!!,
    gisTypeId = gisTypeId,
    latLng = LatLng(lat!!, lon!!),
    distance = distance,
    name = name.setNullIfBlank()!!,
    brandId = operatorId,
    // Evses that fail to parse are logged and skipped
    evses = evses.mapNotNull { evse ->
        try {
            evse.toEvse()
        } catch (e: Exception) {
            // Logs under the EVSE class name together with the raw object. Returning null then
            // lets mapNotNull drop that EVSE.
            Timber.parser(ChargingStationResponse.EvseResponse::class.simpleName ?: "Unknown", evse, e)
            null
        }
    },
    typeActions = actions.toPlaceTypeAction(parentId = id, brandId = operatorId, poi = Poi(name = name!!, latLng = LatLng(lat!!, lon!!), id = gisTypeId ?: id), taggingInfo = TaggingInfo(null, false)),
    description = description,
    realTime = realTime ?: false,
    capacity = capacity,
    availability = availability ?: -1,
)

fun ChargingStationResponse.EvseResponse.toEvse() = Place.ChargingStation.Evse(
    id = id!!,
    capabilities = capabilities.mapNotNull { capability ->
        try {
            // valueOf needs the exact constant name. Any other string throws, so a list with one
            // unknown entry keeps only the known ones.
            Place.ChargingStation.Evse.Capabilities.valueOf(capability)
        } catch (e: Exception) {
            // Logged under the String type because the raw capability is a plain string.
            Timber.parser(String::class.simpleName ?: "Unknown", capability, e)
            null
        }
    },
    // Missing or unrecognised status falls back to UNKNOWN
    status = runCatching { Place.ChargingStation.Evse.Status.valueOf(status!!) }
        .getOrElse { Place.ChargingStation.Evse.Status.UNKNOWN },
    connectors = connectors.mapNotNull { connector ->
        try {
            // A connector with a null field or an unmatched standard or power type throws inside
            // toConnector. It is dropped here, and the EVSE keeps its other connectors.
            connector.toConnector()
        } catch (e: Exception) {
            Timber.parser(ChargingStationResponse.EvseResponse.ConnectorReponse::class.simpleName ?: "Unknown", connector, e)
            null
        }
    },
)

/**
 * Has no guard of its own: any null field or unknown enum name throws to the caller.
 */
fun ChargingStationResponse.EvseResponse.ConnectorReponse.toConnector() = Place.ChargingStation.Evse.Connector(
    id = id!!,
    kwPower = power!!,
    standard = Place.ChargingStation.Evse.Connector.Standard.valueOf(standard!!),
    powerType = Place.ChargingStation.Evse.Connector.PowerType.valueOf(powerType!!),
)
