package com.`is`.android.nornetor

import android.content.Context

object Durations {
    private const val ONE_MINUTE = 60.0
    private const val ONE_HOUR = 60 * ONE_MINUTE
    private const val ONE_DAY = 24 * ONE_HOUR

    /**
     * Format a duration for android voice.
     *
     * @see Durations.format
     */
    fun formatForVoice(context: Context, seconds: Long): String? {
        // Swaps the unit abbreviations produced by format for spoken words; "min" is replaced
        // before "h" and "j".
        return format(seconds).replace("min", context.getString(R.string.common_minute))
            .replace("h", context.getString(R.string.common_hour))
            .replace("j", context.getString(R.string.common_day))
    }

    /**
     * Calculate from seconds a formatted duration.
     *
     * if seconds <3600 &rarr; 10min.
     *
     *
     *
     * if seconds <3600*24 &rarr; 1h 20min
     *
     *
     * if seconds < anything else &rarr; 2j
     *
     * @param seconds duration in seconds
     * @return Formatted duration
     */
    @JvmOverloads
    fun format(seconds: Long, roundToNearest: Boolean = false): String {

        var secondsRounded = seconds
        var formattedDuration: String = ""
        if (roundToNearest) {
            // Minutes are floored here before rounding to 15-minute steps. formatHours uses ceil
            // instead, so a partial minute counts up there.
            val minutes = Math.floor(secondsRounded / ONE_MINUTE).toInt()
            val roundedMinutes =
                Numbers.roundToNearest(minutes.toLong(), 15).toInt()
            secondsRounded = (roundedMinutes * ONE_MINUTE).toLong()

        }
        val doubleSeconds: Double = secondsRounded.toDouble()
        // Under one hour only whole minutes are shown, e.g. 125 s gives "2min".
        if (doubleSeconds < ONE_HOUR) {
            val minutes = Math.floor(doubleSeconds / ONE_MINUTE).toInt()
            formattedDuration = minutes.toString() + "min"
        } else if (doubleSeconds < ONE_DAY) {
            val hours = Math.floor(doubleSeconds / ONE_HOUR).toInt()
            // The remainder past whole hours, e.g. 5400 s gives "1h 30min". A whole hour gives "2h
            // " with a trailing space.
            val minutes = Math.floor(doubleSeconds % ONE_HOUR / ONE_MINUTE).toInt()
            formattedDuration =
                hours.toString() + "h " + (if (minutes != 0) minutes.toString() + "min" else "")
        } else {
            // Days are truncated, e.g. 100000 s gives "1 j".
            formattedDuration = (doubleSeconds / ONE_DAY).toInt().toString() + " j"
        }

        return formattedDuration
    }

    /**
     * Calculate from seconds an approximate formatted duration in hours.
     *
     *
     *
     * if seconds <3600 &rarr; ~ 1h
     *
     *
     *
     * if seconds <3600*24 &rarr; 1 h, ~ 1 h, 1 - 2h or ~2h
     *
     *
     * if seconds < anything else &rarr; 2 j
     *
     * @param seconds duration in seconds
     * @return Formatted duration
     */
    fun formatHours(seconds: Long, roundToNearest: Boolean = false): String {
        var secondsRounded = seconds
        var formattedDuration = ""
        if (roundToNearest) {
            val minutes = Math.ceil(secondsRounded / ONE_MINUTE).toInt()
            val minutesRounded =
                Numbers.roundToNearest(minutes.toLong(), 15).toInt()
            secondsRounded = (minutesRounded * ONE_MINUTE).toLong()
        }
        val doubleSeconds: Double = secondsRounded.toDouble()
        if (doubleSeconds < ONE_HOUR) {
            // Every duration under one hour, including zero, reads "~ 1h".
            formattedDuration = "~ 1h"
        } else if (doubleSeconds < ONE_DAY) {
            val hours = Math.floor(doubleSeconds / ONE_HOUR).toInt()
            val minutes = Math.floor(doubleSeconds % ONE_HOUR / ONE_MINUTE).toInt()
            // Only 0, 15 and 30 minutes get their own wording, e.g. 8100 s gives "~ 2 h" and 9000
            // s gives "2 - 3h". Any other remainder rounds up to the next hour, e.g. 9900 s gives
            // "~3h".
            formattedDuration = when (minutes) {
                0 -> hours.toString() + " h"
                15 -> "~ $hours h"
                30 -> "$hours - " + (hours + 1) + "h"
                else -> "~" + (hours + 1) + "h"
            }
        } else {
            formattedDuration = (doubleSeconds / ONE_DAY).toInt().toString() + " j"
        }
        return formattedDuration
    }
}
