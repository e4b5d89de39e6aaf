package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

/**
 * An address as the search and ride-sharing payloads send it; every field may be absent.
 */
data class AddressResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("postCode") val postCode: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("modes") val modes: List<String> = emptyList()
)
