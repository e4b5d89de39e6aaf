/*
 * Turns a trip step's transport mode into a localized, capitalized status string for the guiding
 * view.
 */
package com.`is`.android.views.guiding.utils

import android.content.res.Resources
import com.calberio.core.data.transport.getModeName
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R

fun Step?.getGuidingStepStatus(res: Resources): String {

    // A null step falls back to the R.string.empty resource instead of checking any mode.
    val info =
        if (this == null) R.string.empty
        else {
            when {
                // This case is checked first, so any mode that Modes.isPT accepts gets the get-off
                // text, even if a later case would also match.
                Modes.isPT(this.mode.mode) -> R.string.guiding_step_info_get_off_to_station
                this.mode == Modes.WALK -> R.string.guiding_step_info_walk
                this.mode == Modes.CAR -> R.string.guiding_step_info_drive
                // BIKE, PBIKE and BIKESHARINGSTATION all share the same bike text.
                this.mode == Modes.BIKE -> R.string.guiding_step_info_bike
                this.mode == Modes.PBIKE -> R.string.guiding_step_info_bike
                this.mode == Modes.BIKESHARINGSTATION -> R.string.guiding_step_info_bike
                else -> this.mode.getModeName() ?: R.string.empty
            }
        }
    // capitalize upper-cases only the first character of the resolved text and leaves the rest as
    // it is.
    return res.getString(info).capitalize()
}
