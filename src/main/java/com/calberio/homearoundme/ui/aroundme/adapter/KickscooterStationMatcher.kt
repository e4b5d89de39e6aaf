/*
 * Tells the adapter which entries use the kick-scooter station delegate: only KickScooterStation
 * items match, regardless of list or position.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation

internal object KickscooterStationMatcher : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is KickScooterStation
    }

}
