/*
 * Carries a postal address, serialized by Gson under the given JSON keys; addressDetail and
 * country default to null, so callers may omit them.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class ChangeAddressRequest(
    @SerializedName("address")
    val address: String?,
    @SerializedName("addressDetail")
    val addressDetail: String? = null,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val country: String? = null
)
