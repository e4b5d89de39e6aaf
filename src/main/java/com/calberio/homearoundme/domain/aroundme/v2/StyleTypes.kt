/*
 * Pairs each map style shown to the user with its icon and label resources, and maps the model's
 * MapStyle values onto these entries.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.homearoundme.R
import com.calberio.model.feature.homearoundme.v2.MapStyle

enum class StyleTypes(@DrawableRes val drawable: Int, @StringRes val description: Int) {
    PLAN(R.drawable.icon_map_type_default, R.string.proximity_v3_trip_options_map_type_default),
    SATELLITE(
        R.drawable.icon_map_type_satellite,
        R.string.proximity_v3_trip_options_map_type_satellite
    );

    companion object {
        /**
         * The when has no else branch, so a new MapStyle value stops this from compiling until it
         * is mapped; DEFAULT maps to PLAN.
         */
        fun from(style: MapStyle) = when (style) {
            MapStyle.DEFAULT -> PLAN
            MapStyle.SATELLITE -> SATELLITE
        }
    }
}
