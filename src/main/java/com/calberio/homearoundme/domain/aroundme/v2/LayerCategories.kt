/*
 * Groups map layers under title strings; INFO and ZONE share one title resource.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import com.calberio.homearoundme.R

enum class LayerCategories(val titleRes: Int) {
    STYLE(R.string.proximity_v3_trip_options_map_type),
    INFO(R.string.proximity_v3_trip_options_map_info),
    ZONE(R.string.proximity_v3_trip_options_map_info)
}
