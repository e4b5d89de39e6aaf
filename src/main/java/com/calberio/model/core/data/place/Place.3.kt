package com.calberio.model.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action

sealed class Place {

    /**
     * An empty companion object gives callers a receiver for extension functions written as
     * Place.Companion members.
     */
    companion object

    interface Favorite {
        val isAFavorite: Boolean
    }

    /**
     * The bike, stand and capacity counts default to -1 rather than 0, so an unknown count can be
     * told apart from an empty station. status defaults to STATUS_OFFLINE.
     */
    data class BikeSharingStation(
        override val id: String,
        override val gisTypeId: String? = null,
        override val latLng: LatLng,
        override val distance: Int? = null,
        override val name: String,
        override val brandId: String? = null,
        override val typeActions: List<Action> = listOf(),
        override val description: String? = null,
        override val isAFavorite: Boolean = false,
        val bikes: Int = -1,
        val stands: Int = -1,
        val capacity: Int = -1,
        val eBikes: Int = -1,
        val mechanicalBikes: Int = -1,
        val status: String = STATUS_OFFLINE,
        val fare: String? = null,
        val docks: List<Dock> = listOf(),
    ) : Place(), Favorite {
        companion object {
            const val STATUS_OFFLINE = "OFFLINE"
        }

        data class Dock(
            val id: String,
            val name: String,
            val bikeId: String?,
            val bikeName: String?,
            val charging: Boolean?,
            val secured: Boolean?,
            val batteryValue: Int?,
            val status: Status,
            val typeActions: List<Action>,
        ) {
            /**
             * UNKNOWN is the value for a dock whose state fits none of the other cases.
             */
            enum class Status {
                BIKE_AVAILABLE, DOCK_AVAILABLE, MAINTENANCE, DISCONNECTED, IN_ERROR, UNKNOWN
            }
        }
    }
}
