/*
 * Gson model that reads the "lineId", "shape" and "color" keys of one shape entry as strings.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName

data class ShapeResponse(
    @SerializedName("lineId")
    val lineId: String,
    @SerializedName("shape")
    val shape: String,
    @SerializedName("color")
    val color: String
)
