/*
 * Data binding adapters fill route result TextViews from layout attributes: start and end times,
 * overall duration, distance and seat count. Duration and distance text come from the two
 * formatters below, which take Resources as an argument, so they can also be called outside
 * binding.
 */
package com.calberio.route.ui.result

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.calberio.route.R
import com.`is`.android.sharedextensions.toString
import java.util.Date

object ResultDatabindingAdapters {
    @JvmStatic
    @BindingAdapter("routeResult_startTime")
    fun startDateTime(view: TextView, date: Date) {
        view.text = date.toString("HH'h'mm")
    }

    @JvmStatic
    @BindingAdapter("routeResult_endTime")
    fun endDateTime(view: TextView, date: Date) {
        view.text = date.toString("HH'h'mm")
    }

    @JvmStatic
    @BindingAdapter("routeResult_full_duration")
    fun routeFullDurationTime(view: TextView, durationInSec: Int?) {
        // A null or negative duration leaves the view's existing text unchanged.
        if (durationInSec != null && durationInSec >= 0) {
            view.text = formatDurationToDisplay(view.resources, durationInSec)
        }
    }

    @JvmStatic
    @BindingAdapter("routeResult_distance")
    fun routeDistance(view: TextView, distanceInMeters: Double) {
        // A zero or negative distance hides the view instead of showing empty text.
        if (distanceInMeters > 0.0) {
            view.visibility = View.VISIBLE
            view.text = formatDistance(view.resources, distanceInMeters)
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("nbSeats")
    fun nbSeats(view: TextView, seats: Int) {
        view.text = view.resources.getString(R.string.vtc_nb_seats, seats)
    }

    /**
     * Format duration to display
     */
    @JvmStatic
    @JvmName("formatDurationToDisplay")
    fun formatDurationToDisplay(res: Resources, durationInSec: Int): String {
        val suffixUnitMinutes = res.getString(R.string.suffix_unit_minutes)
        val shortTimeDuration = res.getString(R.string.lower_time_duration)

        // Each unit wraps at 60, so 3725 seconds gives hours 1, minutes 2 and seconds 5.
        val minutes = ((durationInSec / 60) % 60)
        val hours = ((durationInSec / 3600) % 60)
        val seconds = (durationInSec % 60)
        val time = StringBuilder()

        // The first true branch wins, so any hour count yields only the fixed above-hour string.
        // The minutes branch runs only when hours is 0: 125 s gives "2 " plus the minutes suffix,
        // and 30 s gives the short-duration text plus the suffix. A duration of 0 returns an empty
        // string.
        when {
            hours > 0 -> time.append(res.getString(R.string.duration_above_hour))
            minutes > 0 -> {
                if (hours > 0 && minutes < 10) {
                    time.append("0")
                }
                time.append(minutes)
                if(hours <= 0){
                    time.append(" ").append(suffixUnitMinutes)
                }
            }
            hours <= 0 && minutes <= 0 && seconds > 0 -> {
                time.append(shortTimeDuration).append(" ").append(suffixUnitMinutes)
            }

        }
        return time.toString()
    }

    @JvmName("formatDistance")
    fun formatDistance(res: Resources, distanceInMeters: Double, spaceBefore: Boolean = false): String {
        var out = if (spaceBefore) " " else ""
        // Metres are truncated to whole numbers, and 2500.0 passes 2.5 to the kilometre string.
        // Values matching neither range produce only the optional leading space.
        out += when {
            // meters condition
            distanceInMeters > 1.0 && distanceInMeters < 999.0 -> {
                res.getString(R.string.m_value, distanceInMeters.toInt())
            }
            // kilometers condition
            distanceInMeters > 1000 -> {
                res.getString(R.string.km_value, distanceInMeters / 1000)
            }
            else -> ""
        }
        return out
    }
}
