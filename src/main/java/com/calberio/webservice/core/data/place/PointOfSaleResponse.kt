/*
 * Describes a point of sale as Gson reads it from JSON. Its position comes as flat lat and lon
 * values rather than a nested object, and it carries an extra info text.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

/**
 * Every field defaults to null, and actions to an empty list, when its key is missing from the
 * JSON.
 */
data class PointOfSaleResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("gisTypeId")
    val gisTypeId: String? = null,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lon")
    val lon: Double? = null,
    @SerializedName("distance")
    val distance: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("operatorId")
    val operatorId: String? = null,
    @SerializedName("info")
    val info: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("actions")
    val actions: List<ActionResponse> = emptyList()
)
