/*
 * Holds one ridesharing ad with its location, addresses and schedule, and reports whether it runs
 * at one fixed time or is one-way.
 */
package com.`is`.android.data.ridesharing

import com.calberio.maps.model.LatLng
import com.`is`.android.data.userjourney.model.UserJourneyResponse

data class RidesharingAd(
    val id: String,
    val latLng: LatLng,
    val name: String,
    val imageUrl: String,
    val cityFrom: String,
    val cityTo: String,
    val addressFrom: String,
    val addressTo: String,
    val departureTime: String?,
    val duration: Int,
    val triptype: String?,
    val createdate: String?,
    val outwardmindeparturedate: String?,
    val outwardmaxdeparturedate: String?,
    val calendars: List<RidesharingAdCalendar> = emptyList(),
    var outwardsteps: List<UserJourneyResponse.Step>? = emptyList(),
    var returnsteps: List<UserJourneyResponse.Step>? = emptyList(),
    val comment: String?,
) {
    fun isFixedTime(): Boolean {
        // Zero or one calendar counts as fixed time, so no hours are compared.
        if (calendars.isEmpty() || calendars.size == 1) return true // Canceling condition, nothing to check

        val filteredCalendars = calendars.filter {
            !it.outwardminhour.isNullOrEmpty() && !it.returnminhour.isNullOrEmpty()
        }

        // Calendars with both hours set must share one outward/return pair: two days both at 08:00
        // and 17:00 give true, while none surviving the filter gives false.
        return filteredCalendars
            .distinctBy { Pair(it.outwardminhour, it.returnminhour) }
            .size == 1
    }

    fun isOneWayTrip(): Boolean {
        return triptype == "ONEWAY"
    }
}
