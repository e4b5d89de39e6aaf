/*
 * Gson-mapped request item for an assistive device: nullable id, description, and integer counts
 * keyed for customer and passengers.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class AssistedDevice(
    @SerializedName("id")
    val id: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("nbForCustomer")
    val nbForCustomer: Int?,
    @SerializedName("nbForPassengers")
    val nbForPassengers: Int?
)
