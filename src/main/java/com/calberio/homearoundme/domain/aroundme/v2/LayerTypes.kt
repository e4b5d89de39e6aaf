/*
 * Pairs each map layer with its icon and description string resources, and from converts a
 * MapLayer to its entry, with WALKRADIUS mapping to WALK.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import com.calberio.homearoundme.R
import com.calberio.model.feature.homearoundme.v2.MapLayer

enum class LayerTypes(val drawable: Int, val description: Int) {
    WALK(R.drawable.icon_map_layer_walk, R.string.proximity_v3_trip_options_map_info_walk),
    BIKELANE(R.drawable.icon_map_layer_bike, R.string.proximity_v3_trip_options_map_info_bike_lanes),
    ROADTRAFFIC(R.drawable.icon_map_layer_traffic, R.string.proximity_v3_trip_options_map_info_road_traffic);

    companion object {
        /**
         * The when has no else branch, so each new MapLayer value needs its own case here.
         */
        fun from(layer: MapLayer) = when (layer) {
            MapLayer.WALKRADIUS -> WALK
            MapLayer.ROADTRAFFIC -> ROADTRAFFIC
            MapLayer.BIKELANE -> BIKELANE
        }
    }
}
