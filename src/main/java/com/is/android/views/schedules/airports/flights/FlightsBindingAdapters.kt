/*
 * Supplies data-binding attributes for flight rows. The flights_dateTime attribute parses a
 * timestamp string and shows only its hour and minute. The flights_boardingStatus attribute turns
 * a status string into a label resource and a colour. Both functions sit in an object and are
 * marked JvmStatic, so generated binding code can call them as static methods without an instance.
 * Layouts pass raw strings from FlightSchedule into these functions, and all formatting and colour
 * choice for those fields happens here rather than in the adapters or the view model.
 */
package com.`is`.android.views.schedules.airports.flights

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.`is`.android.R
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.tools.date.DateTools
import kotlin.jvm.JvmStatic

internal object FlightsBindingAdapters {

    /**
     * Parse the date and set the right date in the given [TextView]
     */
    @JvmStatic
    @BindingAdapter("flights_dateTime")
    fun setFlightDateTime(view: TextView, date: String) {
        // The input must match the pattern yyyy-MM-dd'T'HH:mm:ssZ, where Z is a numeric zone
        // offset such as +0100. The output uses the 24-hour HH:mm form, so a time of 18:05 at that
        // offset is shown as "18:05".
        val dateAsString = DateTools.getDateAsString(DateTools.getDate(date, "yyyy-MM-dd'T'HH:mm:ssZ"), "HH:mm")
        view.text = dateAsString
    }

    /**
     * Change [TextView] content and color accorded by the given [FlightSchedule.BoardingStatus]
     */
    @JvmStatic
    @BindingAdapter("flights_boardingStatus")
    fun setBoardingStatus(view: TextView, boardingStatus: String) {
        // Each listed status sets both values. UNDEFINED and CANCELLED are shown in red, and every
        // other listed status in green.
        var text: Int = 0
        var color: Int = 0

        // The string is matched to an enum constant name ignoring case; anything else is shown as
        // UNDEFINED.
        when (FlightSchedule.BoardingStatus.of(boardingStatus)) {
            FlightSchedule.BoardingStatus.UNDEFINED -> {
                text = R.string.boarding_status_undefined
                color = R.color.flight_red
            }
            FlightSchedule.BoardingStatus.SCHEDULED -> {
                text = R.string.boarding_status_scheduled
                color = R.color.flight_green
            }
            FlightSchedule.BoardingStatus.ONAIR -> {
                text = R.string.boarding_status_on_air
                color = R.color.flight_green
            }
            FlightSchedule.BoardingStatus.CANCELLED -> {
                text = R.string.boarding_status_cancelled
                color = R.color.flight_red
            }
            FlightSchedule.BoardingStatus.ONBLOCK -> {
                text = R.string.boarding_status_on_block
                color = R.color.flight_green
            }
            FlightSchedule.BoardingStatus.OFFBLOCK -> {
                text = R.string.boarding_status_off_block
                color = R.color.flight_green
            }
            FlightSchedule.BoardingStatus.DEPARTURE -> {
                text = R.string.boarding_status_departure
                color = R.color.flight_green
            }
            FlightSchedule.BoardingStatus.ARRIVAL -> {
                text = R.string.boarding_status_arrival
                color = R.color.flight_green
            }
            FlightSchedule.BoardingStatus.INITIALIZED -> {
                text = R.string.boarding_status_initialize
                color = R.color.flight_green
            }
            else -> {}
        }

        // The colour resource id is resolved to an actual colour through the view's own context
        // before it is applied.
        view.setText(text)
        view.setTextColor(view.context.getCompatColor(color))
    }
}
