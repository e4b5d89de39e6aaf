/*
 * Request body carrying one date-time string under the JSON key dateTime.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class DateTimeRequest(@SerializedName("dateTime") val dateTime: String)
