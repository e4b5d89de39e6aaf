/*
 * Maps a turn-by-turn indication's icon code to a direction drawable by matching the end of the
 * code, so any prefix before the maneuver name is ignored. It returns 0 when no drawable applies.
 */
package com.`is`.android.domain.trip

import android.text.TextUtils
import com.calberio.instantbase.model.trip.results.Indication
import com.`is`.android.R

fun Indication.getIconResId(): Int {
    // TextUtils.isEmpty is true for both null and zero-length text, so a missing code yields 0
    // before any suffix test runs.
    if (TextUtils.isEmpty(icon)) return 0

    // Branches are tried top to bottom and the first match wins; for example "X_TURN_SHARP_LEFT"
    // fails every earlier suffix and gets the left arrow. Slight, normal and sharp turns share one
    // drawable per side.
    return when {
        icon.endsWith("UNKNOWN") -> R.drawable.ic_directions_unknown
        icon.endsWith("GO_STRAIGHT") -> R.drawable.ic_directions_straight

        icon.endsWith("TURN_SLIGHT_RIGHT") -> R.drawable.ic_directions_right
        icon.endsWith("TURN_RIGHT") -> R.drawable.ic_directions_right
        icon.endsWith("TURN_SHARP_RIGHT") -> R.drawable.ic_directions_right

        icon.endsWith("U_TURN") -> R.drawable.ic_directions_uturn

        icon.endsWith("TURN_SLIGHT_LEFT") -> R.drawable.ic_directions_left
        icon.endsWith("TURN_LEFT") -> R.drawable.ic_directions_left
        icon.endsWith("TURN_SHARP_LEFT") -> R.drawable.ic_directions_left

        // Unlike its neighbours, this test uses contains, so HEAD_ON anywhere in the code picks
        // the straight arrow.
        icon.contains("HEAD_ON") -> R.drawable.ic_directions_straight
        icon.endsWith("ENTER_ROUND_ABOUT") -> R.drawable.ic_directions_straight
        icon.endsWith("LEAVE_ROUND_ABOUT") -> R.drawable.ic_directions_straight
        icon.endsWith("STAY_ON_ROUND_ABOUT") -> R.drawable.ic_directions_straight

        icon.endsWith("ROUND_ABOUT_EXIT_1") -> R.drawable.ic_directions_roundabout_1
        icon.endsWith("ROUND_ABOUT_EXIT_2") -> R.drawable.ic_directions_roundabout_2
        icon.endsWith("ROUND_ABOUT_EXIT_3") -> R.drawable.ic_directions_roundabout_3
        icon.endsWith("ROUND_ABOUT_EXIT_4") -> R.drawable.ic_directions_roundabout_4
        icon.endsWith("ROUND_ABOUT_EXIT_5") -> R.drawable.ic_directions_roundabout_5
        icon.endsWith("ROUND_ABOUT_EXIT_6") -> R.drawable.ic_directions_roundabout_6
        icon.endsWith("ROUND_ABOUT_EXIT_7") -> R.drawable.ic_directions_roundabout_7
        icon.endsWith("ROUND_ABOUT_EXIT_8") -> R.drawable.ic_directions_roundabout_8
        icon.endsWith("ROUND_ABOUT_EXIT_9") -> R.drawable.ic_directions_roundabout_9

        icon.endsWith("REACHED_YOUR_DESTINATION") -> R.drawable.ic_directions_reached
        icon.endsWith("REACH_VIA_LOCATION") -> R.drawable.ic_directions_straight

        else -> 0
    }
}
