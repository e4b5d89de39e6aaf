/*
 * Base for zone entries in the proximity list: besides id, color and icon, each zone supplies
 * stroke and fill colors and the polygon shapes to draw.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem

abstract class ZoneItem : ProximityItem() {

    abstract override val id: String
    @get:ColorRes
    abstract override val colorRes: Int
    @get:DrawableRes
    abstract override val iconRes: Int
    abstract val strokeColor: Int
    abstract val fillColor: Int
    abstract val shapes: List<ZoneShape>
}
