/*
 * Gson-mapped pickup time window holding from, to and availability strings, each left null when
 * absent.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class EarlyPickupTimesResponse(
    @SerializedName("from")
    val from: String? = null,
    @SerializedName("to")
    val to: String? = null,
    @SerializedName("availability")
    val availability: String? = null,
)
