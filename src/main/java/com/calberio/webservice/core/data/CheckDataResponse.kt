/*
 * Gson-mapped response that pairs a timestamp string with the list of checked data entries.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class CheckDataResponse(
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("data") val data: List<DataResponse>
)
