/*
 * Holds one day of a ridesharing calendar as Gson maps it: a day number plus optional outward and
 * return hour bounds, kept as strings.
 */
package com.calberio.repository.ridesharing.data.model

import com.google.gson.annotations.SerializedName

data class RidesharingCalendarResponse(
    @SerializedName("day") val day: Int? = null,
    @SerializedName("outwardminhour") val outwardminhour: String? = null,
    @SerializedName("outwardmaxhour") val outwardmaxhour: String? = null,
    @SerializedName("returnminhour") val returnminhour: String? = null,
    @SerializedName("returnmaxhour") val returnmaxhour: String? = null
)
