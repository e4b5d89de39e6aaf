/*
 * Turns dates and second counts into display text: getHours gives a 24-hour clock time in the
 * default locale, and formatDurationToDisplay builds a duration string from day, hour and minute
 * parts whose unit suffixes come from string resources. DurationDepth picks the largest unit
 * shown, and smaller parts are folded into it.
 */
package com.calberio.core.util.date

import android.content.res.Resources
import com.calberio.core.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CoreFormatTools {


    fun getHours(date: Date): String {
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        return simpleDateFormat.format(date)
    }

    @JvmOverloads
    @JvmStatic
    fun formatDurationToDisplay(
        timeInSec: Long,
        resources: Resources,
        depth: DurationDepth = DurationDepth.Day
    ): CharSequence {
        val hourAbrev = resources.getString(com.calberio.core.R.string.suffix_unit_hour)
        val minAbrev = resources.getString(com.calberio.core.R.string.suffix_unit_minutes)
        val lessThanAMinute = resources.getString(R.string.lower_time_duration)


        // All parts come from the same second count, e.g. 90061 s gives day 1, hour 1, min 1,
        // seconds 1 and totalMin 1501, which Day depth renders as 1 plus the day suffix, 1 plus
        // the hour suffix and 01 plus the minute suffix.
        val day = timeInSec / (24 * 60 * 60) % 60
        val totalMin = timeInSec / 60
        val hour = timeInSec / (60 * 60) % 60 % 24
        val min = totalMin % 60
        val seconds = timeInSec % 60

        val builder = StringBuilder()

        if (day > 0 && depth == DurationDepth.Day) builder.append(day)
            .append(resources.getString(com.calberio.core.R.string.suffix_unit_day)).append(" ")
        if (hour > 0 && (depth == DurationDepth.Day || depth == DurationDepth.Hour)) {
            // Hour depth folds days into whole hours: 5400 s gives totalMin 90, so 1 plus the hour
            // suffix then 30 with no minute suffix, since day is 0 and hour is not.
            if (depth == DurationDepth.Hour) builder.append(totalMin / 60)
            else
                builder.append(hour)
            builder.append(hourAbrev)
            if (min > 0 && day > 0) builder.append(" ")
        }
        if (min > 0 || (depth == DurationDepth.Minute && totalMin > 0)) {
            // Zero-pad the minutes when a larger unit precedes them
            if (
                (day > 0 || hour > 0) &&
                ((min < 10 && listOf(DurationDepth.Hour, DurationDepth.Day).contains(depth)) ||
                (totalMin < 10 && depth == DurationDepth.Minute))
            ) builder.append("0")
            // Minute depth writes every minute as one number, e.g. 5400 s becomes "90 " plus the
            // minute suffix.
            if (depth == DurationDepth.Minute) builder.append(totalMin).append(" ")
            else
                builder.append(min)
            if (day != 0L || hour == 0L || depth == DurationDepth.Minute)
                builder.append(minAbrev)
        }
        // Falls back to the less-than-a-minute text when hour and min are both zero, e.g. 45 s;
        // the trailing spaces left by earlier parts are removed by trim.
        if (hour <= 0L && min <= 0L && (depth != DurationDepth.Minute || totalMin <= 0L) && seconds >= 0) builder.append("$lessThanAMinute $minAbrev")

        return builder.toString().trim()
    }

    enum class DurationDepth {
        Day,
        Hour,
        Minute
    }
}
