/*
 * Maps one vehicle report to the model and throws if id, lat, lon or bear is null. A journey
 * counts as real time only when the status is exactly "REALTIME".
 */
package com.calberio.webservice.core.data

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.transport.VehiclesDirection

fun VehicleJourneyResponse.toVehicleJourney() = VehiclesDirection.VehicleJourney(
    id = id!!,
    latLng = LatLng(lat!!, lon!!),
    isRealTime = realTimeStatus == "REALTIME",
    bear = bear!!
)
