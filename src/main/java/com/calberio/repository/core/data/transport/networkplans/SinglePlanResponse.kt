/*
 * Gson shape of one plan entry, with every field nullable so a missing JSON key leaves it null.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.google.gson.annotations.SerializedName

data class SinglePlanResponse(
    @SerializedName(value = "label") val label: String? = null,
    @SerializedName(value = "link") val link: String? = null,
    @SerializedName(value = "timestamp") val timestamp: Long? = null,
    @SerializedName(value = "size") val sizeInMb: Double? = null,
)
