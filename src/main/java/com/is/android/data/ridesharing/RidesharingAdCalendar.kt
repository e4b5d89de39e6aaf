package com.`is`.android.data.ridesharing

/**
 * Outward and return minimum and maximum hours for one day.
 */
data class RidesharingAdCalendar(
    val day: Int,
    val outwardminhour: String?,
    val outwardmaxhour: String?,
    val returnminhour: String?,
    val returnmaxhour: String?,
)
