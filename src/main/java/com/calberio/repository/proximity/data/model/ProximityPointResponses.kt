/*
 * Gson binds the JSON "proximityPoints" and "shapes" arrays into two lists, each empty when not
 * supplied.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName

data class ProximityPointResponses(
    @SerializedName("proximityPoints")
    val proximityPoints: List<ProximityPointResponse> = emptyList(),
    @SerializedName("shapes")
    val shapeResponses: List<ShapesResponse> = emptyList()
)
