/*
 * Describes one ride-hailing trip as a value: mode, operator, vehicle, actions and route shapes
 * are required, while the times, addresses, positions, price and profile may be null.
 */
package com.calberio.model.maas.data.ridehailing

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.maas.data.Price
import java.util.Date

data class RideHailing(
    val id: String,
    val mode: Modes,
    val brand: AppNetwork.Operator,
    val startDate: Date?,
    val arrivalDate: Date?,
    val vehicle: Vehicle,
    val typeActions: List<Action>,
    val startAddress: String?,
    val endAddress: String?,
    val startPosition: LatLng?,
    val endPosition: LatLng?,
    val shapes: List<String>,
    val price: Price?,
    val profile: String?
) {
    /**
     * Type of the vehicle field, resolved from this nesting; both properties are nullable, so a
     * vehicle can lack an id or category.
     */
    data class Vehicle(
        val id: String?,
        val category: String?
    )
}
