/*
 * Tells the delegation adapter to use the charging-station delegate only for ChargingStation
 * items, judged by type alone and not by list or position.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation

/**
 * Matcher for Around Me V2, [ChargingStation]
 */
object AroundMeAdapterChargingStationDelegateInlinedAdapterDelegateViewBindingDefaultClosure :
        (Any, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean =
        item is ChargingStation
}
