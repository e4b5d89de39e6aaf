package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.tools.quadtree.math.QuadPoint
import com.calberio.maps.model.LatLng

abstract class MapItem : AroundMeItem(), AroundMeItem.Categorized,
    AroundMeItem.Branded, QuadPoint {

    abstract override val id: String
    abstract val iconRes: Int
    abstract val colorRes: Int
    abstract val latLng: LatLng

    var markerType: MarkerType = MarkerType.UNDEFINED

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Range
    ////////////////////////////////////////////////////////////////////////////////////////////////

    lateinit var fullRange: Pair<Int, Int>
    /**
     * Both ranges must be set before any range check, or the lateinit read throws.
     */
    lateinit var smallRange: Pair<Int, Int>

    /**
     * The lower bound is inclusive and the upper exclusive; with a range of 20 to 60, 20.0 matches
     * and 60.0 does not.
     */
    fun isInSmallRange(zoomPercentage: Float): Boolean {
        try {
            return zoomPercentage >= smallRange.first && zoomPercentage < smallRange.second
        } catch (e: Exception) {
            // Rethrows with this item in the message so an unset range names the item that caused
            // it.
            throw Exception("$this : ", e)
        }
    }

    fun isInFullRange(zoomPercentage: Float) =
        zoomPercentage >= fullRange.first && zoomPercentage < fullRange.second

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Quadtree implementation
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override val x: Double
        get() = latLng.latitude

    /**
     * x holds latitude and y holds longitude, so quadtree bounds must use the same order.
     */
    override val y: Double
        get() = latLng.longitude

    /**
     * UNDEFINED until a marker style is chosen for this item.
     */
    enum class MarkerType {
        UNDEFINED,
        REDUCE,
        FULL
    }
}
