/*
 * Turns one cached proximity place into a list of display-ready charging docks. invoke looks the
 * place up in the proximity cache and keeps it only if it is a charging station. The private
 * extension then converts each of its EVSEs into a DockItem, mapping status, capabilities,
 * connector standard and power type enums to Android string, colour and drawable resource ids. A
 * cache miss, a place of another type or a null evses list all give a successful empty list, so
 * callers never see a failure from this path.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.R

class GetProximityChargingStationDocksUseCase(
    private val repository: ProximityRepository,
) {
    /**
     * Reads only from the repository's cache; nothing here fetches from the network.
     */
    operator fun invoke(itemId: String): Result<List<DockItem>> {
        val result =
            repository.getProximityPlaceItemFromCache(itemId)
                ?.place
                ?.let { it as? Place.ChargingStation }
                ?.evses
                ?.mapIndexed { index, evse -> evse.toChargingStation(index + 1) }
                ?: emptyList()
        // Always wrapped as Success, including the empty case.
        return Result.Success(result)
    }

    /**
     * index is the 1-based position, used only as the displayed name; the DockItem keeps the
     * EVSE's own id as its identifier.
     */
    private fun Place.ChargingStation.Evse.toChargingStation(index: Int) =
        DockItem(
            id = id,
            name = index.toString(),
            status =
                when (status) {
                    Place.ChargingStation.Evse.Status.AVAILABLE ->
                        R.string.transport_chargingstation_dock_status_available
                    Place.ChargingStation.Evse.Status.CHARGING ->
                        R.string.transport_chargingstation_dock_status_charging
                    Place.ChargingStation.Evse.Status.UNKNOWN ->
                        R.string.transport_chargingstation_dock_status_unknown
                    Place.ChargingStation.Evse.Status.REMOVED ->
                        R.string.transport_chargingstation_dock_status_removed
                    Place.ChargingStation.Evse.Status.INOPERATIVE ->
                        R.string.transport_chargingstation_dock_status_inoperative
                },
            statusColor =
                when (status) {
                    // Only AVAILABLE is highlighted in green; every other status shares the same
                    // grey.
                    Place.ChargingStation.Evse.Status.AVAILABLE -> R.color.real_time_green
                    Place.ChargingStation.Evse.Status.CHARGING -> R.color.grey_700
                    Place.ChargingStation.Evse.Status.UNKNOWN -> R.color.grey_700
                    Place.ChargingStation.Evse.Status.REMOVED -> R.color.grey_700
                    Place.ChargingStation.Evse.Status.INOPERATIVE -> R.color.grey_700
                },
            capabilities =
                capabilities
                    .map {
                        when (it) {
                            Place.ChargingStation.Evse.Capabilities.RFID_READER ->
                                R.string.transport_chargingstation_dock_capabilities_value_rfid_reader
                            Place.ChargingStation.Evse.Capabilities.REMOTE_START_STOP_CAPABLE ->
                                R.string.transport_chargingstation_dock_capabilities_value_remote_start_stop_capable
                        }
                    }.toSet(),
            socket =
                connectors.map {
                    DockItem.Socket(
                        icon =
                            when (it.standard) {
                                Place.ChargingStation.Evse.Connector.Standard.DOMESTIC_E ->
                                    R.drawable.ic_socket_eu_black_24dp
                                Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T2 ->
                                    R.drawable.ic_socket_2_black_24dp
                                Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T3A ->
                                    R.drawable.ic_socket_3_black_24dp
                                Place.ChargingStation.Evse.Connector.Standard.CHADEMO ->
                                    R.drawable.ic_socket_chademo
                                Place.ChargingStation.Evse.Connector.Standard.COMBO ->
                                    R.drawable.ic_socket_combo2
                            },
                        title =
                            when (it.standard) {
                                Place.ChargingStation.Evse.Connector.Standard.DOMESTIC_E ->
                                    R.string.transport_chargingstation_dock_connector_standard_value_domestic_e
                                Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T2 ->
                                    R.string.transport_chargingstation_dock_connector_standard_value_iec_62196_t2
                                Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T3A ->
                                    R.string.transport_chargingstation_dock_connector_standard_value_iec_62196_t3a
                                Place.ChargingStation.Evse.Connector.Standard.CHADEMO ->
                                    R.string.transport_chargingstation_dock_connector_standard_value_chademo
                                Place.ChargingStation.Evse.Connector.Standard.COMBO ->
                                    R.string.transport_chargingstation_dock_connector_standard_value_combo
                            },
                        power = it.kwPower,
                        powerType =
                            when (it.powerType) {
                                Place.ChargingStation.Evse.Connector.PowerType.AC_1_PHASE ->
                                    R.string.transport_chargingstation_dock_connector_power_type_value_ac_1_phase
                                Place.ChargingStation.Evse.Connector.PowerType.AC_3_PHASE ->
                                    R.string.transport_chargingstation_dock_connector_power_type_value_ac_3_phase
                            },
                    )
                },
        )
}
