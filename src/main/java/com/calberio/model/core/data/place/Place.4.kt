package com.calberio.model.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action

/**
 * Sealed so every Place subtype is known at compile time; a `when` over Place can be exhaustive,
 * and adding a subtype forces every such `when` to handle it.
 */
sealed class Place {
    abstract val id: String
    abstract val gisTypeId: String?
    abstract val latLng: LatLng
    /**
     * Null when no distance is known; zero is a real distance, not "unknown".
     */
    abstract val distance: Int?
    abstract val name: String
    abstract val brandId: String?
    abstract val typeActions: List<Action>
    abstract val description: String?


    data class KickScooterStation(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = listOf(),
        override val description: String?,
        val vehicles: Int,
        val availableDocks: Int,
        val capacity: Int,
        val docks: List<Dock>
    ) : Place() {

        // Each dock carries its own typeActions, separate from the station's list.
        data class Dock(
            val id: String,
            val name: String,
            val vehicleId: String,
            val vehicleName: String?,
            val charging: Boolean?,
            val secured: Boolean?,
            val batteryValue: Int?,
            val status: Status,
            val typeActions: List<Action>
        ) {

            enum class Status {
                VEHICLE_AVAILABLE,
                DOCK_AVAILABLE,
                MAINTENANCE,
                DISCONNECTED,
                IN_ERROR,
                /**
                 * Fallback for a dock whose state matches none of the values above.
                 */
                UNKNOWN
            }
        }
    }

}
