package com.calberio.model.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action

// Sealed Place class: the ride-sharing ad and point-of-interest variants, plus the
// category type of points of interest. The members below are declared elsewhere in
// the class and are used here:
//   abstract val brandId: String?
//   abstract val description: String?
//   abstract val distance: Int?
//   abstract val gisTypeId: String?
//   abstract val id: String
//   abstract val latLng: LatLng
//   abstract val name: String
//   abstract val typeActions: List<Action>
sealed class Place {

    /**
     * Ride-sharing ad variant. typeActions defaults to an empty list, so callers may omit it;
     * departureTime and imageUrl may be null, while both cities and addresses are always present.
     */
    data class RideSharingAd(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = listOf(),
        override val description: String?,
        override val brandId: String?,
        val imageUrl: String?,
        val cityFrom: String,
        val cityTo: String,
        val addressFrom: String,
        val addressTo: String,
        val departureTime: String?,
        val duration: Int,
        val walkDuration: Int,
    ) : Place()

    /**
     * Point-of-interest variant. category and subCategory share the Category type, so both carry a
     * PointOfInterestSubCategory id; city and address may be null.
     */
    data class PointOfInterest(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = listOf(),
        override val description: String?,
        override val brandId: String?,
        val category: Category,
        val subCategory: Category,
        val city: String?,
        val address: String?,
    ) : Place() {

        /**
         * The label may be null, so code that displays a category has to handle a missing label.
         */
        data class Category(
            val id: PointOfInterestSubCategory,
            val label: String?,
        )
    }
}
