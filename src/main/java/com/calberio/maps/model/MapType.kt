/*
 * Five map display modes, whose ordinals follow declaration order starting with MAP_TYPE_NONE at
 * 0.
 */
package com.calberio.maps.model

enum class MapType {
    MAP_TYPE_NONE,

    MAP_TYPE_NORMAL,

    MAP_TYPE_SATELLITE,

    MAP_TYPE_TERRAIN,

    MAP_TYPE_HYBRID,
}
