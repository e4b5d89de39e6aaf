/*
 * Gson model pairing a date string with its exception periods, which may be null.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class AvailabilityDatesResponse(
    @SerializedName("date") val date: String,
    @SerializedName("exceptionPeriods")
    val exceptionPeriods: List<ExceptionPeriodsResponse>?
)
