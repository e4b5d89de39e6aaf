/*
 * Wraps the JSON stopAreas array, which defaults to empty when absent.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class StopAreasResponse(
    @SerializedName("stopAreas") val stopAreas: List<StopAreaResponse> = emptyList(),
)
