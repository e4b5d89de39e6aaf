/*
 * Gson model of a response with "proximities" and "shapes" arrays; both lists default to empty.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName

data class ProximityResponses(
    @SerializedName("proximities")
    val proximityResponses: List<ProximityResponse> = emptyList(),
    @SerializedName("shapes")
    val shapeResponses: List<ShapesResponse> = emptyList()
)
