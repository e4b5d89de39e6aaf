/*
 * Describes one car-sharing station as a value: its position, operator, required start and end
 * dates and vehicles, with only name and address allowed to be null.
 */
package com.calberio.model.maas.data.carsharing

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.maas.data.Vehicle
import java.util.Date

data class CarSharingStation(
    val id: String,
    val latLng: LatLng,
    val name: String?,
    val address: String?,
    val startDate: Date,
    val endDate: Date,
    val brand: AppNetwork.Operator,
    val vehicles: List<Vehicle>
)
