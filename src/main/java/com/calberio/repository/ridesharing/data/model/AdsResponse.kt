/*
 * Holds the ads reply as Gson fills it, with every field nullable or defaulted, and turns it into
 * the app's RidesharingAds. toRidesharingAds maps each ad through toRidesharingAd and keeps only
 * those it returns. Missing texts become empty strings and a missing duration becomes 0, while the
 * other optional fields pass through as null.
 */
package com.calberio.repository.ridesharing.data.model

import com.google.gson.annotations.SerializedName
import com.calberio.maps.model.LatLng
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.data.ridesharing.RidesharingAdCalendar
import com.`is`.android.data.ridesharing.RidesharingAds

/**
 * Gson model of the ads call: the ads found and, when the server counts them, how many there are.
 */
data class AdsResponse(
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("adCount") val adCount: Int? = null,
    @SerializedName("ridesharingads") val ridesharingads: List<Ad> = emptyList()
) {
    /**
     * One ad: its driver, where and when it goes, and on which days for a recurring ride.
     */
    data class Ad(
        @SerializedName("id") val id: String? = null,
        @SerializedName("lat") val lat: Double? = null,
        @SerializedName("lon") val lon: Double? = null,
        @SerializedName("user") val user: User? = null,
        @SerializedName("cityfrom") val cityFrom: String? = null,
        @SerializedName("cityto") val cityTo: String? = null,
        @SerializedName("addressfrom") val addressFrom: String? = null,
        @SerializedName("addressto") val addressTo: String? = null,
        @SerializedName("departuretime") val departureTime: String? = null,
        @SerializedName("duration") val duration: Int? = null,
        @SerializedName("triptype") val triptype: String? = null,
        @SerializedName("createdate") val createdate: String? = null,
        @SerializedName("outwardmindeparturedate") val outwardmindeparturedate: String? = null,
        @SerializedName("outwardmaxdeparturedate") val outwardmaxdeparturedate: String? = null,
        @SerializedName("calendars") val calendars: List<RidesharingCalendarResponse> = emptyList(),
        @SerializedName("comment") val comment: String? = null
    )
}

/**
 * Null when the response has no timestamp; an ad without an id, position or driver is left out.
 */
fun AdsResponse.toRidesharingAds(): RidesharingAds? {
    // The elvis return inside the argument list leaves the function before any ad is mapped, so a
    // reply with ads but no timestamp gives null, not an empty result. adCount passes through even
    // when null. Example: three ads, one with no lon, give a result holding two ads.
    return RidesharingAds(
        timestamp = timestamp ?: return null,
        adCount = adCount,
        ridesharingads = ridesharingads.mapNotNull { it.toRidesharingAd() }
    )
}

/**
 * Each `?: return null` exits this whole function, not just one argument, and the caller's
 * mapNotNull then drops the ad.
 */
private fun AdsResponse.Ad.toRidesharingAd(): RidesharingAd? {
    // The user is read first because its alias and imageUrl fill name and imageUrl.
    val driver = user ?: return null
    // Example: lat 48.8 with lon null returns null before LatLng is built. A calendar entry with
    // no day is skipped by return@mapNotNull, but the ad itself is kept.
    return RidesharingAd(
        id = id ?: return null,
        latLng = LatLng(lat ?: return null, lon ?: return null),
        name = driver.alias,
        imageUrl = driver.imageUrl,
        cityFrom = cityFrom.orEmpty(),
        cityTo = cityTo.orEmpty(),
        addressFrom = addressFrom.orEmpty(),
        addressTo = addressTo.orEmpty(),
        departureTime = departureTime,
        duration = duration ?: 0,
        triptype = triptype,
        createdate = createdate,
        outwardmindeparturedate = outwardmindeparturedate,
        outwardmaxdeparturedate = outwardmaxdeparturedate,
        calendars = calendars.mapNotNull { calendar ->
            RidesharingAdCalendar(
                day = calendar.day ?: return@mapNotNull null,
                outwardminhour = calendar.outwardminhour,
                outwardmaxhour = calendar.outwardmaxhour,
                returnminhour = calendar.returnminhour,
                returnmaxhour = calendar.returnmaxhour,
            )
        },
        comment = comment,
    )
}
