/*
 * Holds one help-link entry as parsed by Gson; every field is nullable and defaults to null.
 */
package com.calberio.webservice.core.data.sav

import com.google.gson.annotations.SerializedName

data class HelpUrlResponse(
    @SerializedName(value = "operatorId") val operatorId: String? = null,
    @SerializedName(value = "operatorName") val operatorName: String? = null,
    @SerializedName(value = "helpUrl") val helpUrl: String? = null
)
