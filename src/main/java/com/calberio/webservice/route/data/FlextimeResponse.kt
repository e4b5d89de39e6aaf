/*
 * Flextime reply with saved minutes and a suggested time string; either is null when absent from
 * the JSON.
 */
package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName

data class FlextimeResponse(
    @SerializedName("savedTimeInMinutes")
    val savedEstimateMins: Int? = null,

    @SerializedName("suggestedTime")
    val suggestedTime: String? = null
)
