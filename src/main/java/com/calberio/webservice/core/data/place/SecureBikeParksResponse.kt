/*
 * Wraps the secureBikeParks JSON array of SecureBikeParkResponse entries for Gson parsing.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class SecureBikeParksResponse(
    @SerializedName("secureBikeParks") val secureBikeParks: List<SecureBikeParkResponse> = emptyList()
)
