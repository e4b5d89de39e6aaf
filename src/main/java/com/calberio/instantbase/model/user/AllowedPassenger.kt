/*
 * Gson-mapped passenger type with a minimum and maximum amount; keys absent from the JSON keep the
 * defaults.
 */
package com.calberio.instantbase.model.user

import com.google.gson.annotations.SerializedName

data class AllowedPassenger(
    @SerializedName("type")
    var type: String = "",
    @SerializedName("minAmount")
    var minAmount: Int = 0,
    @SerializedName("maxAmount")
    var maxAmount: Int = 0
)
