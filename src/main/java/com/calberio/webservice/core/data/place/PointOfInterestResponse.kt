/*
 * Describes a point of interest as Gson reads it from a JSON response, with each property bound to
 * the JSON key named in its SerializedName annotation. Every field is optional here, and
 * toPointOfInterest decides which ones must be present.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

/**
 * Each parameter has a default, so a key absent from the JSON leaves its field null, or leaves
 * actions as an empty list.
 */
data class PointOfInterestResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("networkId")
    val networkId: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("distance")
    val distance: Int? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("subCategory")
    val subCategory: PointOfInterestCategoryResponse? = null,
    @SerializedName("coordinates")
    val coordinates: PointOfInterestCoordinatesResponse? = null,
    @SerializedName("operatorId")
    val operatorId: String? = null,
    @SerializedName("gisTypeId")
    val gisTypeId: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("actions")
    val actions: List<ActionResponse> = emptyList()
)
