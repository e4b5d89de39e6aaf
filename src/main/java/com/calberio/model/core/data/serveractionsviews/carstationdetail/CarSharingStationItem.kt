/*
 * Groups a car-sharing station's id with its station actions and its vehicle entries.
 */
package com.calberio.model.core.data.serveractionsviews.carstationdetail

import com.calberio.model.core.data.action.Action

data class CarSharingStationItem(
    val id: String,
    val actions: List<Action>,
    val vehicles : List<CarVehicleItem>,
)
