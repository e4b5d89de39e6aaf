/*
 * Gson fills an optional id and the places list, which defaults to empty.
 */
package com.calberio.repository.searchplace.data.model

import com.google.gson.annotations.SerializedName

data class PlaceResponses(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("places")
    val places: List<PlaceResponse> = emptyList()
)
