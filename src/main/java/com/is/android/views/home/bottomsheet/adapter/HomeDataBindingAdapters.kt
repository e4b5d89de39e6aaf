/*
 * Data-binding adapters that write home-screen and ridesharing values into TextViews and a
 * disruption layout, setting text, visibility, color and icons. Each public adapter is a static
 * extension function tied to one or more layout attribute names, so the binding layout calls it
 * with the bound value whenever that value changes. Most adapters parse timestamp strings through
 * DateTools and render them again in a resource pattern, choosing a 24-hour or 12-hour time
 * pattern from the device setting. Private helpers build favorite titles and descriptions from the
 * poi's address, city and post code. The object holds no fields, so the view passed in is the only
 * state an adapter touches.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.calberio.instantbase.model.disruptions.Disruption
import com.`is`.android.R
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.data.ridesharing.RidesharingAdCalendar
import com.`is`.android.data.userjourney.model.TripKind
import com.`is`.android.data.userjourney.model.TripStatus
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.sharedextensions.parseDate
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.sharedextensions.toString
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.disruptions.LineDisruptionLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object HomeDataBindingAdapters {

    @JvmStatic
    @BindingAdapter("homeItem_journeyType")
    fun TextView.userJourneyType(tripKind: TripKind) {
        // The when is an expression with no else branch, so a new TripKind value fails to compile
        // until it gets its own label here.
        text = when (tripKind) {
            TripKind.ONE_WAY -> context.getString(R.string.tod_home_item_oneway)
            TripKind.ROUND_TRIP -> context.getString(R.string.tod_home_item_roundtrip)
            TripKind.MULTI_TRIP -> context.getString(R.string.tod_home_item_multitrip)
        }
    }

    @JvmStatic
    @BindingAdapter("homeItem_journeyDepartureDate", "homeItem_dateFormat", requireAll = false)
    fun TextView.userJourneyDate(date: String, format: String? = null) {
        // With requireAll = false, a layout can leave out the format attribute, which leaves
        // format null and falls back to the resource pattern; a format that is given is passed
        // through as the output pattern.
        val formatString = if (format == null) {
            DateTools.getReadableDateAsString(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", R.string.home_user_journey_date_pattern, context)
        } else {
            DateTools.getReadableDateAsString(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", format, context)
        }

        // The accessible description parses the same date with a pattern that has no milliseconds,
        // unlike the visible text above.
        val contentDescription = DateTools.getReadableDateAsString(date, "yyyy-MM-dd'T'HH:mm:ssZ", R.string.tod_ride_results_journey_date_format, context)

        text = formatString
        setContentDescription(contentDescription)
    }

    @JvmStatic
    @BindingAdapter("homeItem_todJourneyDate")
    fun TextView.userJourneyTodDate(date: String) {
        val formatString = DateTools.getReadableDateAsString(date, "yyyy-MM-dd'T'HH:mm:ssZ", R.string.home_user_journey_date_pattern, context)
        val contentDescription = DateTools.getReadableDateAsString(date, "yyyy-MM-dd'T'HH:mm:ssZ", R.string.tod_ride_results_journey_date_format, context)
        this.text = formatString
        this.setContentDescription(contentDescription)
    }

    @JvmStatic
    @BindingAdapter("homeItem_journeyDepartureTimeStart", "homeItem_journeyDepartureTimeEnd", requireAll = false)
    fun TextView.userJourneyTime(timeStart: String, timeEnd: String) {
        val formatBasedOnOS: String = if (android.text.format.DateFormat.is24HourFormat(context))
            context.getString(R.string.trip_search_time_format_24_hours)
        else
            context.getString(R.string.trip_search_time_format_12_hours)

        val startDate = DateTools.getDate(timeStart, "yyyy-MM-dd'T'HH:mm:ssZ")
        val endDate = DateTools.getDate(timeEnd, "yyyy-MM-dd'T'HH:mm:ssZ")
        val formattedStartDate = startDate?.let {
            DateTools.getDateAsString(it, formatBasedOnOS)
        } ?: ""
        val formattedEndDate = endDate?.let {
            DateTools.getDateAsString(it, formatBasedOnOS)
        } ?: ""

        // Both times must parse before anything is shown. For example, 09:00 and 09:30 give "09:00
        // - 09:30", two times that render the same give only "09:00", and a time that cannot be
        // parsed gives an empty string.
        val spannableTime: String = if (formattedStartDate.isNotEmpty() && formattedEndDate.isNotEmpty()) {
            if (formattedStartDate != formattedEndDate) "$formattedStartDate - $formattedEndDate" else formattedStartDate
        } else ""

        text = spannableTime
    }

    @JvmStatic
    @BindingAdapter("formatTodHour")
    fun TextView.formatTodHour(time: String?): Unit? {
        val formatBasedOnOS: String = if (android.text.format.DateFormat.is24HourFormat(context))
            context.getString(R.string.trip_search_time_format_24_hours)
        else
            context.getString(R.string.trip_search_time_format_12_hours)

        val date = DateTools.getDate(time, "yyyy-MM-dd'T'HH:mm:ssZ")
        // When the time cannot be parsed, the let block is skipped, null is returned and the
        // previous text stays on the view; otherwise the assignment runs and Unit is returned.
        return date?.let {
            text = DateTools.getDateAsString(it, formatBasedOnOS)
        }
    }

    @JvmStatic
    @BindingAdapter("disruption")
    fun LineDisruptionLayout.disruption(disruption: Disruption?) {
        // A null disruption returns early and leaves whatever the layout already shows.
        disruption ?: return

        bindView(LinesDisruption(disruption), true)
    }

    @JvmStatic
    @BindingAdapter("homeItem_departureDate")
    fun TextView.departureDate(date: Date) {
        // build an hour text with the H symbol
        val hourString = context.getString(R.string.home_journey_item_departure_time_label)
            .format(DateTools.getHoursWithHSymbol(date))

        // build a date of format dd/MM/yyyy
        val dateString = context.getString(R.string.home_journey_item_departure_date_label)
            .format(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date))

        // The hour label and the date label are joined with one space; the wording around each
        // value comes from string resources that take one format argument.
        val departureDateString = "$hourString $dateString"
        text = departureDateString
    }

    @JvmStatic
    @BindingAdapter("homeItem_departureDateV2")
    fun TextView.departureDateV2(date: Date) {
        // check date is passed
        if (date < Date()) {
            // hide text view
            visibility = View.GONE
        } else {
            // VISIBLE is set explicitly so that a view hidden by an earlier past date shows again
            // when a future date is bound to it.
            visibility = View.VISIBLE
            // build an hour text with the H symbol
            val hourString = context.getString(R.string.home_journey_item_departure_time_label)
                .format(DateTools.getHoursWithHSymbol(date))

            // build a date of format dd/MM/yyyy
            val dateString = context.getString(R.string.home_journey_item_departure_date_label)
                .format(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date))

            val departureDateString = "$hourString $dateString"
            text = departureDateString
        }
    }

    @JvmStatic
    @BindingAdapter("favoriteTitle")
    fun TextView.favoriteTitle(favorite: Favorite) {
        // HOME and WORK get fixed localized titles, STAR shows the poi address or the star string
        // when there is none, and any other icon uses favorite.title.
        this.text = when (favorite.favoriteIcon) {
            FavoritePlace.Icon.HOME -> context.getString(R.string.home)
            FavoritePlace.Icon.WORK -> context.getString(R.string.work)
            FavoritePlace.Icon.STAR -> favorite.getFavoriteStarTitle(context.resources)
            else -> favorite.title
        }
    }

    private fun Favorite.getFavoriteStarTitle(resources: Resources): String = getFavoriteAddress() ?: resources.getString(R.string.star)

    @JvmStatic
    @BindingAdapter("favoriteDescription")
    fun TextView.favoriteDescription(favorite: Favorite) {
        val favoriteDescription = when (favorite.favoriteIcon) {
            // For HOME and WORK, null parts are dropped before joining. An address "1 Main St" and
            // city "Lyon (69001)" give "1 Main St, Lyon (69001)"; if both are null the result is
            // an empty, non-null string, so the view stays visible.
            FavoritePlace.Icon.HOME, FavoritePlace.Icon.WORK -> { // higher priority for address
                listOfNotNull(
                    favorite.getFavoriteAddress(),
                    favorite.getFavoriteCity()
                )
                    .joinToString(", ")
            }
            else -> favorite.getFavoriteCity()
        }
        text = favoriteDescription
        // Only the else branch can yield null, which is the one case that hides the view.
        visibleOrGone(favoriteDescription != null)
    }

    private fun Favorite.getFavoriteAddress(): String? = poi?.data?.address
    private fun Favorite.getFavoriteCity(): String? {
        return poi?.data?.run {
            // After setNullIfBlank, a null city makes the whole result null whatever the post code
            // is. City "Paris" with post code "75001" gives "Paris (75001)", and a null post code
            // gives just "Paris".
            val city = city.setNullIfBlank() ?: return@run null
            val code = postCode.setNullIfBlank()
            code?.let {
                "$city ($code)"
            } ?: city
        }
    }

    @JvmStatic
    @BindingAdapter("recentTitle")
    fun TextView.recentTitle(recent: Recent) {
        this.text = recent.title
    }

    @JvmStatic
    @BindingAdapter("recentDescription")
    fun TextView.recentDescription(recent: Recent) {
        // A null poi data or city leaves the text null. City "Paris" with post code "75001" gives
        // "Paris (75001)".
        this.text = recent.poi.data?.city?.let { city ->
            val postCode = recent.poi.data?.postCode?.let { "($it)" } ?: ""
            "$city $postCode"
        }
    }

    @JvmStatic
    @BindingAdapter("homeItem_tripStatus")
    fun TextView.tripStatus(status: TripStatus) {
        // These vals have no initial value; each listed branch assigns text, color and icon, and
        // the else branch returns, leaving the view untouched for any other status.
        val textId: Int?
        val colorId: Int
        val image: Drawable?
        val icon: Int?

        when (status) {
            // INSESSION sets no text id, so the view is hidden below.
            TripStatus.INSESSION -> {
                colorId = R.color.black
                icon = null
                textId = null
            }
            TripStatus.INPROGRESS -> {
                colorId = R.color.black
                icon = null
                textId = R.string.tod_trip_status_in_progress
            }
            TripStatus.INVALID -> {
                colorId = R.color.black
                icon = null
                textId = R.string.tod_trip_status_invalid
            }
            TripStatus.COMPLETED -> {
                colorId = R.color.giro_green
                icon = R.drawable.ic_valid
                textId = R.string.tod_trip_status_completed
            }
            TripStatus.PLANNED -> {
                colorId = R.color.giro_green
                icon = R.drawable.ic_valid
                textId = R.string.tod_trip_status_planned
            }
            TripStatus.ONWAITINGLIST -> {
                colorId = R.color.giro_orange
                icon = R.drawable.ic_alert_orange_24dp
                textId = R.string.tod_trip_status_on_waiting_list
            }
            TripStatus.EXPIRED -> {
                colorId = R.color.black
                icon = null
                textId = R.string.tod_trip_status_expired
            }
            else -> return
        }

        // A null text id hides the view, and a status with text makes it visible again.
        if (textId != null) {
            // VISIBLE is set again because an earlier binding with a null text id may have hidden
            // this view.
            visibility = View.VISIBLE
            text = context.getText(textId)
            setTextColor(context.getCompatColor(colorId))
            image = context.getCompatDrawable(icon)
            // setCompoundDrawables draws using the drawable's own bounds, so the icon is sized to
            // a square the size of the text size in pixels and scales with the font.
            image?.setBounds(0, 0, textSize.toInt(), textSize.toInt())

            // When there is no icon the end drawable is cleared, so a status without an icon does
            // not keep the previous status's icon.
            image?.let {
                setCompoundDrawables(null, null, it, null)
            } ?: setCompoundDrawables(null, null, null, null)
        } else {
            visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("requestedTimeLabelDeparture", "requestedTimeLabelArrival")
    fun TextView.formatRequestedTimeLabel(departure: String?, arrival: String?) {
        // Only departure decides: a non-null departure shows the departure label, and anything
        // else, including both values being null, shows the arrival label.
        text = if (departure != null) {
            context.getString(R.string.tod_requested_departure)
        } else {
            context.getString(R.string.tod_requested_arrival)
        }
    }

    @JvmStatic
    @BindingAdapter("requestedTimeDeparture", "requestedTimeArrival")
    fun TextView.formatRequestedTime(departure: String?, arrival: String?) {
        val formatBasedOnOS: String = if (android.text.format.DateFormat.is24HourFormat(context))
            context.getString(R.string.trip_search_time_format_24_hours)
        else
            context.getString(R.string.trip_search_time_format_12_hours)

        // As with the label, departure takes precedence, and the arrival time is formatted only
        // when departure is null.
        text = if (departure != null) {
            DateTools.getDateAsString(DateTools.getDate(departure, "yyyy-MM-dd'T'HH:mm:ssZ"), formatBasedOnOS)
        } else {
            DateTools.getDateAsString(DateTools.getDate(arrival, "yyyy-MM-dd'T'HH:mm:ssZ"), formatBasedOnOS)
        }
    }

    @JvmStatic
    @BindingAdapter("ridesharingTrip_tripDays")
    fun TextView.bindTripDays(trip: RidesharingAd) {

        // One-way trips show the formatted outward minimum departure date; other trips build their
        // text from their calendars.
        val daysText = if (trip.isOneWayTrip()) {
            DateTools.getWeekDayAndDateFormatted(trip.outwardmindeparturedate)
        } else {
            // A single calendar shows its full day name, several calendars list every day
            if (trip.calendars.size == 1) {
                context.resources.getString(R.string.widget_ridesharing_proposed_trip_occurences) + " " + DateTools.getWeekDayById(trip.calendars.first().day, false)
            } else {
                // Each calendar adds its day name followed by a space, including after the last
                // one; an empty calendar list gives an empty string.
                val stringBuilder = StringBuilder()
                for (calendar: RidesharingAdCalendar in trip.calendars) {
                    stringBuilder.append(DateTools.getWeekDayById(calendar.day, true))
                    stringBuilder.append(" ")
                }
                stringBuilder.toString()
            }
        }
        text = daysText
    }

    @JvmStatic
    @BindingAdapter("ridesharingTrip_departureTime")
    fun TextView.departureTime(trip: RidesharingAd) {
        // Trips that are not one-way need at least one calendar, and only the first calendar's
        // outward hour is shown.
        text = if (trip.isOneWayTrip()) {
            DateTools.getTimeFormatted(trip.outwardmindeparturedate)
        } else {
            trip.calendars.first().outwardminhour
        }
    }

    @JvmStatic
    @BindingAdapter("ridesharingTrip_arrivalTime")
    fun TextView.arrivalTime(trip: RidesharingAd) {
        // One-way trips have no arrival text; other trips show the first calendar's return hour.
        text = if (trip.isOneWayTrip()) {
            ""
        } else {
            trip.calendars.first().returnminhour
        }
    }

    @JvmStatic
    @BindingAdapter("date", "format", requireAll = true)
    fun TextView.formatDate(date: String, format: String){
        // The string is parsed with the millisecond pattern, and if parsing yields null the
        // current date is formatted instead.
        val formatedDate = date.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        this.text = (formatedDate ?: Date()).toString(format)
    }
}
