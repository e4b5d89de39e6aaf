/*
 * Mirrors one bike rental agency read from JSON by Gson. Every scalar field is nullable and
 * defaults to null, so a missing key still parses; the toBikeRentalAgency mapper then requires
 * some of them. The actions list defaults to empty.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

data class BikeRentalAgencyResponse(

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

    @SerializedName("capacity")
    val capacity: Int? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("actions")
    val actions: List<ActionResponse> = emptyList()
)
