package com.calberio.webservice.core.data.layouts

import com.google.gson.annotations.SerializedName

/**
 * "types" and "modes" default to empty lists when their keys are absent.
 */
data class ProximityResponse(
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("types")
    val types: List<String> = emptyList(),
    @SerializedName("modes")
    val modes: List<String> = emptyList()
)
