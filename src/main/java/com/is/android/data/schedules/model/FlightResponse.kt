/*
 * Gson model holding the single id value of a flight object.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class FlightResponse(@SerializedName(value = "id") val id: String)
