/*
 * A vehicle entry in a car-sharing station list, comparable through the DiffComparator checks.
 */
package com.calberio.model.core.data.serveractionsviews.carstationdetail

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.util.adapters.DiffComparator

data class CarVehicleItem(
    val id: String,
    val name : String,
    val brand: String?,
    val model: String?,
    val description: String?,
    val distance: Int?,
    val autonomy: Int?,
    val batteryLevel : Int?,
    val plate: String?,
    val typeActions : List<Action> = emptyList(),
) : DiffComparator<CarVehicleItem> {
    /**
     * Identity is the id alone, so a change in battery or distance keeps the same item.
     */
    override fun isTheSameAs(newItem: CarVehicleItem): Boolean {
        return newItem.id == id
    }
    /**
     * Data-class equality covers every property, typeActions included, so any field change counts
     * as new content.
     */
    override fun hasTheSameContentAs(newItem: CarVehicleItem): Boolean {
        return newItem == this
    }
}
