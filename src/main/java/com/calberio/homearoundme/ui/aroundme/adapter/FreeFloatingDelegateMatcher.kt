/*
 * Tells the adapter which entries use the free-floating delegate: only FreeFloatingVehicle items
 * match, whatever the list or position.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle

internal object FreeFloatingDelegateMatcher : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is FreeFloatingVehicle
    }

}
