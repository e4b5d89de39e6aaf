/*
 * Gson model for the JSON of a charging station: a station holds EVSEs, and each EVSE holds
 * connectors. Every property has a default, so a payload with missing keys can still build these
 * classes. Nothing is checked here. The mapping extensions decide which fields are required and
 * turn the raw strings into enum values.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

/**
 * Each property reads the JSON key of the same name. Only realTime gets a non-null default
 * (false); the other scalars default to null and the lists to empty.
 */
data class ChargingStationResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("evses") val evses: List<EvseResponse> = emptyList(),
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
    @SerializedName("description") val description: String? = null,
    @SerializedName("realTime") val realTime: Boolean? = false,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("availability") val availability: Int? = null,
) {
    /**
     * A single charging point. Status and capabilities stay raw strings here and become enum
     * constants only during mapping.
     */
    data class EvseResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("capabilities") val capabilities: List<String> = emptyList(),
        @SerializedName("connectors") val connectors: List<ConnectorReponse> = emptyList(),
    ) {
        /**
         * powerType is read from the all-lowercase key powertype. Standard and powerType are raw
         * strings, matched later against enum constant names.
         */
        data class ConnectorReponse(
            @SerializedName("id") val id: String? = null,
            @SerializedName("standard") val standard: String? = null,
            @SerializedName("power") val power: Int? = null,
            @SerializedName("powertype") val powerType: String? = null,
        )
    }
}
