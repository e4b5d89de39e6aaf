/*
 * Gson-mapped record of one day with its time windows, each kept exactly as the JSON strings
 * arrive.
 */
package com.calberio.webservice.core.data.route.options

import com.google.gson.annotations.SerializedName

data class FlextimeDateResponse(
    @SerializedName("day") val day: String? = null,
    @SerializedName("times") val times: List<Times> = emptyList()
) {
    /**
     * One window; start and end stay raw, unparsed strings.
     */
    data class Times(
        @SerializedName("startDate") val startDate: String? = null,
        @SerializedName("endDate") val endDate: String? = null
    )
}
