/*
 * Gson model holding audio, visual and wheelchair facility values as strings; missing JSON keys
 * stay null.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class MobilityFacilitiesResponse(
    @SerializedName("audio")
    val audio: String? = null,
    @SerializedName("visual")
    val visual: String? = null,
    @SerializedName("wheelchairs")
    val wheelchairs: String? = null,
)
