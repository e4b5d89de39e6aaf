/*
 * Vehicle status names, each paired with a string resource that toLiveService uses to render the
 * status text.
 */
package com.`is`.android.data.userjourney.model

import com.`is`.android.R

enum class VehicleStatus(val resId: Int) {
    ON_TIME(R.string.tod_journey_live_vehicle_status_on_time),
    LATE(R.string.tod_journey_live_vehicle_status_late),
    EARLY(R.string.tod_journey_live_vehicle_status_early),
    ARRIVED(R.string.tod_journey_live_vehicle_status_arrived),
    UNKNOWN(R.string.tod_journey_live_vehicle_status_unknown),
}
