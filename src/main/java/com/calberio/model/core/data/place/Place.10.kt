package com.calberio.model.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action

/**
 * Sealed, so a when over Place is exhaustive only across the subclasses declared in this file.
 */
sealed class Place {

    data class ExternalLocation(
        override val id: String,
        override val gisTypeId: String?,
        override val name: String,
        override val latLng: LatLng,
        override val distance: Int?,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        override val brandId: String?,
        val city: String,
        val extId: String
    ) : Place()

    /**
     * Fields use the same overridden names as ExternalLocation, so code reading the shared Place
     * members works on either kind.
     */
    data class ChargingStation(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        val evses: List<Evse>,
        val realTime: Boolean,
        val capacity: Int?,
        val availability: Int
    ) : Place() {

        /**
         * Capabilities and connectors default to empty lists, so an Evse can be built from its id
         * and status alone.
         */
        data class Evse(
            val id: String,
            val status: Status,
            val capabilities: List<Capabilities> = emptyList(),
            val connectors: List<Connector> = emptyList()
        ) {
            enum class Capabilities {
                RFID_READER,
                REMOTE_START_STOP_CAPABLE
            }

            data class Connector(
                val id: String,
                val standard: Standard,
                val kwPower: Int,
                val powerType: PowerType
            ) {
                enum class PowerType { AC_1_PHASE, AC_3_PHASE }
                /**
                 * The set is closed, so adding a standard forces every exhaustive when over it to
                 * handle the new case.
                 */
                enum class Standard { DOMESTIC_E, IEC_62196_T2, IEC_62196_T3A, CHADEMO, COMBO }
            }

            enum class Status { AVAILABLE, CHARGING, UNKNOWN, REMOVED, INOPERATIVE }
        }
    }
}
