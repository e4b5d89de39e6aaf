/*
 * Holds a clustered group of line stop points with its coordinates, distance, actions and operator
 * id, and both lists default to empty.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class ClusteredLineStopPointResponse(
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("lineStopPoints") val lineStopPoints: List<LineStopPointResponse> = listOf(),
    @SerializedName("actions") val actions: List<ActionResponse> = listOf(),
    @SerializedName("operatorId") val operatorId: String? = null
)
