/*
 * Passenger type string with its required, non-null integer count.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class Passenger(
    @SerializedName("type")
    val type: String,
    @SerializedName("count")
    val count: Int
)
