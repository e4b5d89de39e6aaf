/*
 * Wraps the park list of a response body; a missing "parks" key leaves it empty.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class ParksResponse(
        @SerializedName("parks") val parks: List<ParkResponse> = emptyList()
)
