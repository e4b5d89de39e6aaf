/*
 * Suspend function object that calls setPadding on the given MapKit with four values fixed at
 * construction, passed in left, top, right, bottom order.
 */
package com.calberio.core.util.map

import com.calberio.maps.MapKit

/**
 * Applies the given padding to the map.
 */
class MapKitViewModelDelegateSetMapPaddingClosure2(
    private val paddingLeft: Int,
    private val paddingTop: Int,
    private val paddingRight: Int,
    private val paddingBottom: Int
) : suspend (MapKit) -> Unit {
    override suspend fun invoke(kit: MapKit) {
        kit.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom
        )
    }
}
