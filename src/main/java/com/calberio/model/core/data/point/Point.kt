/*
 * Models the map points the app places as one closed set of immutable variants, each with an id, a
 * LatLng position and an optional brand id, some adding a transport mode, a mode image name or a
 * point-of-interest subcategory.
 */
package com.calberio.model.core.data.point

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.transport.Modes

/**
 * Because the class is sealed, a `when` over a Point can list every variant without an else
 * branch, so adding a subclass forces each such `when` to handle it.
 */
sealed class Point {
   abstract val id: String
   abstract val latLng: LatLng
   /**
    * Every variant accepts null here, so code reading the brand must handle a point with no brand.
    */
   abstract val brandId: String?

   data class BikePark(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
   ) : Point()

   /**
    * Data class equality compares the class as well as the fields, so a BikeRentalAgency and a
    * BikePark with the same id, position and brand are not equal.
    */
   data class BikeRentalAgency(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
   ) : Point()

   data class BikeSharingStation(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
   ) : Point()

   data class KickScooterStation(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
   ) : Point()

   data class CarSharingStation(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
   ) : Point()

   data class ClusteredLineStopPoint(
      override val id: String,
      override val latLng: LatLng,
      val mode: Modes,
      override val brandId: String?,
   ) : Point()

   data class Park(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
   ) : Point()

   data class ParkAndRide(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
   ) : Point()

   /**
    * This property is named `modes` although it holds a single Modes value, the same type the
    * other variants call `mode`.
    */
   data class StopPoint(
      override val id: String,
      override val latLng: LatLng,
      val modes: Modes,
      val modeImageName: String?,
      override val brandId: String?,
   ) : Point()

   data class StopArea(
      override val id: String,
      override val latLng: LatLng,
      val mode: Modes,
      val modeImageName: String?,
      override val brandId: String?,
   ) : Point()

   data class PointOfSale(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
   ) : Point()

   data class SecureBikePark(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
   ) : Point()

   /**
    * Here mode comes after brandId, unlike the other variants carrying a mode, so positional
    * construction must follow this order.
    */
   data class FreeFloatingVehicle(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
      val mode: Modes,
   ) : Point()

   data class ChargingStation(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
   ) : Point()

   data class RideSharingStation(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
   ) : Point()

   data class RideSharingPark(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
   ) : Point()

   data class RideSharingAd(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
   ) : Point()

   data class DisruptionPlace(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
   ) : Point()

   /**
    * PointOfInterest is the only variant with a subcategory, which is not nullable and must be
    * supplied.
    */
   data class PointOfInterest(
      override val id: String,
      override val latLng: LatLng,
      override val brandId: String?,
      val subCategory: PointOfInterestSubCategory,
   ) : Point()
}
