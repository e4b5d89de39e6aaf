/*
 * Point-of-interest category record whose category field nests another category of the same type,
 * so categories can chain to any depth.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class PointOfInterestCategoryResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("category") val category: PointOfInterestCategoryResponse? = null
)
