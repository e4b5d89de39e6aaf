/*
 * Wraps the optional "shapeLine" object of each "shapes" entry, which stays null when absent.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName

data class ShapesResponse(
    @SerializedName("shapeLine")
    val shapeLine: ShapeResponse? = null
)
