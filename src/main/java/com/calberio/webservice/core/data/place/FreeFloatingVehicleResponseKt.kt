package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * Throws instead of returning null when id, lat, lon, type or city is missing, or when type names
 * no Modes constant; the nullable return type is never used here.
 */
fun FreeFloatingVehicleResponse.toFreeFloatingVehicle(): Place.FreeFloatingVehicle? {
  // Poi display name falls back from name to address to id, while the place name itself falls back
  // to an empty string.
  return Place.FreeFloatingVehicle(
    id = this.id!!,
    gisTypeId = this.gisTypeId,
    latLng = LatLng(
      latitude = this.lat!!,
      longitude = this.lon!!
    ),
    distanceFromUser = this.distance,
    name = this.name ?: "",
    operatorName = this.operatorId,
    actions = this.actions.toPlaceTypeAction(
      vehicleId = this.id,
      operatorName = this.operatorId,
      poi = Poi(
        displayName = this.name ?: this.address ?: this.id,
        address = this.address,
        latLng = LatLng(this.lat!!, this.lon!!),
        // falls back to the vehicle id when no GIS type id is given
        id = this.gisTypeId ?: this.id
      ),
      taggingInfo = TaggingInfo(transportMode = this.type, engineCategory = true)
    ),
    vehicleType = this.description,
    transportMode = Modes.valueOf(this.type!!),
    address = this.address.setNullIfBlank(),
    city = this.city!!,
    autonomy = this.autonomy,
    batteryLevel = this.batteryLevel,
    plateNumber = this.plateNumber.setNullIfBlank(),
    fare = this.fare,
    isReserved = this.isReserved ?: false,
    isDisabled = this.isDisabled ?: false,
    isLocked = this.isLocked ?: false,
  )
}
