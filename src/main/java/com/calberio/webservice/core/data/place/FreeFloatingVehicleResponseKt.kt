/*
 * Turns a deserialized vehicle response into the domain Place.FreeFloatingVehicle. Optional flags
 * default to false and the name defaults to empty. The response actions become type actions bound
 * to a Poi, with tagging info that marks the place as free-floating.
 */
package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * Throws when id, lat, lon, type or city is missing, or when type names no Modes constant.
 */
fun FreeFloatingVehicleResponse.toFreeFloatingVehicle(): Place.FreeFloatingVehicle {
  // Named arguments run in the order written, so a null id throws before anything else is read.
  // The Poi name falls back from name to address to id. A vehicle with no name but an address
  // therefore gets an empty name on the place and its address as the Poi name.
  return Place.FreeFloatingVehicle(
    id = this.id!!,
    gisTypeId = this.gisTypeId,
    latLng = LatLng(
      latitude = this.lat!!,
      longitude = this.lon!!
    ),
    distance = this.distance,
    name = this.name ?: "",
    brandId = this.operatorId,
    typeActions = this.actions.toPlaceTypeAction(
      parentId = this.id,
      brandId = this.operatorId,
      poi = Poi(
        name = this.name ?: this.address ?: this.id,
        address = this.address,
        latLng = LatLng(this.lat!!, this.lon!!),
        // falls back to the vehicle id when no GIS type id is given
        id = this.gisTypeId ?: this.id
      ),
      taggingInfo = TaggingInfo(mode = this.type, isFreeFloatingVehicle = true)
    ),
    description = this.description,
    mode = Modes.valueOf(this.type!!),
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
