/*
 * Turns a kick scooter station response into Place.KickScooterStation, converting the station's
 * own actions and each of its docks. A missing id, lat, lon or name on the station throws. Each
 * dock is converted inside its own try block, so a malformed dock is logged and dropped without
 * failing the station.
 */
package com.calberio.webservice.core.data.place

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.sharedextensions.setNullIfBlank

fun KickScooterStationResponse.toKickScooterStation(): Place.KickScooterStation {
  // Missing vehicle and dock counts become -1 and missing capacity becomes Place.NO_CAPACITY, so
  // absent values stay distinct from a real zero.
  return Place.KickScooterStation(
    id = this.id!!,
    gisTypeId = this.gisTypeId,
    latLng = LatLng(
      latitude = this.lat!!,
      longitude = this.lon!!
    ),
    distance = this.distance,
    name = this.name!!,
    brandId = this.operatorId,
    vehicles = this.vehicles ?: -1,
    availableDocks = this.availableDocks ?: -1,
    capacity = this.capacity ?: Place.NO_CAPACITY,
    description = this.description,
    typeActions = this.actions.toPlaceTypeAction(
      parentId = this.id,
      brandId = this.operatorId,
      poi = Poi(
        name = this.name,
        latLng = LatLng(this.lat!!, this.lon!!),
        // falls back to the station id when no GIS type id is given
        id = this.gisTypeId ?: this.id
      ),
      taggingInfo = TaggingInfo(isFreeFloatingVehicle = false)
    ),
    docks = this.docks.mapNotNull {
      // The catch covers the NullPointerException from any missing dockId, dockName, vehicleId or
      // status. It also covers a null result from setNullIfBlank on vehicleId, and the
      // IllegalArgumentException Status.valueOf throws for an unknown name.
      try {
        Place.KickScooterStation.Dock(
          id = it.dockId!!,
          name = it.dockName!!,
          vehicleId = it.vehicleId.setNullIfBlank()!!,
          vehicleName = it.vehicleName.setNullIfBlank(),
          charging = it.charging,
          secured = it.secured,
          batteryValue = it.battery?.percentage,
          status = Place.KickScooterStation.Dock.Status.valueOf(it.status!!),
          typeActions = it.actions.toPlaceTypeAction(
            parentId = this.id,
            id = it.vehicleId.setNullIfBlank()!!,
            brandId = this.operatorId,
            poi = Poi(
              name = this.name,
              latLng = LatLng(this.lat!!, this.lon!!),
            )
          )
        )
      } catch (exception: Exception) {
        // simpleName can be null for some classes, so "Unknown" is the fallback label.
        Timber.parser(KickScooterStationResponse.DockResponse::class.simpleName ?: "Unknown", it, exception)
        // Returning null makes mapNotNull drop this dock. Three docks with one unknown status give
        // a station with two docks.
        null
      }
    }
  )
}
