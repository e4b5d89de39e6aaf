/*
 * Lists the selectable traffic layers as singleton subclasses, each pairing a time period later
 * sent as the prediction value, a server layer name and a string resource for its label.
 */
package com.`is`.android.views.thematicmap.model

import androidx.annotation.StringRes

import com.`is`.android.R

sealed class ThematicLayer private constructor(val timePeriod: Int,
                                               val name: String,
                                               @StringRes val trafficResource: Int) {
    /**
     * All five objects share one layer name, so only timePeriod tells their requests apart.
     */
    object TrafficColor0 : ThematicLayer(0, "TRAFFIC_COLOR", R.string.thematic_map_timer_0)

    object TrafficColor15 : ThematicLayer(15, "TRAFFIC_COLOR", R.string.thematic_map_timer_15)

    object TrafficColor30 : ThematicLayer(30, "TRAFFIC_COLOR", R.string.thematic_map_timer_30)

    object TrafficColor45 : ThematicLayer(45, "TRAFFIC_COLOR", R.string.thematic_map_timer_45)

    object TrafficColor60 : ThematicLayer(60, "TRAFFIC_COLOR", R.string.thematic_map_timer_60)
}
