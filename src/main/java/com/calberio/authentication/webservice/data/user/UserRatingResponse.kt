/*
 * Holds a user's rating summary as Gson reads it from JSON: a sum, a count and a rate.
 */
package com.calberio.authentication.webservice.data.user

import com.google.gson.annotations.SerializedName

data class UserRatingResponse(
    @SerializedName("sum")
    val sum: Int? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("rate")
    val rate: Float? = null
)
