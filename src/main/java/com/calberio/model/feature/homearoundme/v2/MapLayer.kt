/*
 * Lists map layers, each flagged by whether it needs the user's location.
 */
package com.calberio.model.feature.homearoundme.v2

enum class MapLayer(val needUserLocation: Boolean) {
    WALKRADIUS(true),
    ROADTRAFFIC(false),
    BIKELANE(false)
}
