package com.calberio.model.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action

/**
 * Closed hierarchy: every subtype is declared in this file, so a `when` over a Place can be
 * exhaustive without an else branch.
 */
sealed class Place {

    /**
     * The sharing-station fields sit beside the shared ones, and typeActions defaults to an empty
     * list when none are given.
     */
    data class CarSharingStation(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val description: String?,
        val address: String?,
        val fare: String?,
        val vehicleCount: Int,
        val vehicles: List<Vehicle>,
        val vehiclesAction: List<Action>,
        override val typeActions: List<Action> = listOf(),
        val capacity: Int,
        val spotsCount: Int,
    ) : Place() {

        /**
         * Each vehicle carries its own typeActions and a nullable distance, apart from the
         * station's.
         */
        data class Vehicle(
            val id: String,
            val name: String,
            val category: String?,
            val brand: String?,
            val model: String?,
            val seats: Int,
            val typeActions: List<Action>,
            val distance: Int?,
            val autonomy: Int?,
            val batteryLevel: Int?,
            val info: String?,
            val plate: String?,
        )
    }
}
