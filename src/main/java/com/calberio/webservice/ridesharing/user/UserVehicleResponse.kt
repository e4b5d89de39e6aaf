/*
 * Vehicle data that Gson reads from a JSON response by serialized name, with the same fields as
 * UserVehicleRequest.
 */
package com.calberio.webservice.ridesharing.user

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so keys absent from the JSON stay null.
 */
data class UserVehicleResponse(

    @field:SerializedName("id")
    val id: Long? = null,

    @field:SerializedName("brand")
    val brand: String? = null,

    @field:SerializedName("color")
    val color: String? = null,

    @field:SerializedName("imageUrl")
    val imageUrl: String? = null,

    @field:SerializedName("make")
    val make: String? = null,

    @field:SerializedName("nbSeats")
    val nbSeats: Int? = null
)
