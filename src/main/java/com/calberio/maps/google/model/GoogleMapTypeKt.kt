/*
 * Maps each library map type to the matching GoogleMap integer constant.
 */
@file:JvmName("GoogleMapTypeKt")

package com.calberio.maps.google.model

import com.google.android.gms.maps.GoogleMap
import com.calberio.maps.model.MapType

fun MapType.toGoogle(): Int {
    // The when has no else branch, so adding a MapType constant fails compilation until a matching
    // branch is added.
    return when (this) {
        MapType.MAP_TYPE_NONE -> GoogleMap.MAP_TYPE_NONE
        MapType.MAP_TYPE_NORMAL -> GoogleMap.MAP_TYPE_NORMAL
        MapType.MAP_TYPE_SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
        MapType.MAP_TYPE_TERRAIN -> GoogleMap.MAP_TYPE_TERRAIN
        MapType.MAP_TYPE_HYBRID -> GoogleMap.MAP_TYPE_HYBRID
    }
}
