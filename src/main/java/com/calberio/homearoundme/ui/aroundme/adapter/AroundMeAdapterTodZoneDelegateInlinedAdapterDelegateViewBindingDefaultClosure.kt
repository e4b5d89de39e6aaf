/*
 * Claims an item for the TodZone delegate by type only, ignoring the list and the position.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone

object AroundMeAdapterTodZoneDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is TodZone
}
