/*
 * Turns a Gson-parsed point-of-interest reply into Point.PointOfInterest. Besides id, position and
 * brand, it reads only the id of the nested subCategory object and resolves it through
 * PointOfInterestSubCategory.fromString.
 */
package com.calberio.webservice.core.data.point

import com.google.gson.annotations.SerializedName
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.point.Point
import com.calberio.webservice.core.data.place.PointOfInterestCategoryResponse

/**
 * subCategory is a nested object rather than a plain string. A reply whose subCategory object is
 * itself absent also fails the conversion, because the safe call yields null and the following !!
 * then throws.
 */
data class PointOfInterestResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("subCategory") val subCategory: PointOfInterestCategoryResponse? = null
)

/**
 * Throws NullPointerException when id, lat, lon or the subcategory id is missing.
 */
fun PointOfInterestResponse.toPointOfInterestPoint(): Point.PointOfInterest =
    Point.PointOfInterest(
        id = this.id!!,
        latLng = LatLng(this.lat!!, this.lon!!),
        brandId = this.operatorId,
        subCategory = PointOfInterestSubCategory.fromString(this.subCategory?.id!!),
    )
