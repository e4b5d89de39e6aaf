/*
 * Gson shape of one authentication option. All fields are nullable and default to null, so missing
 * JSON keys still parse and the mapper does the checking.
 */
package com.calberio.authentication.webservice.data.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class AuthOptionResponse (
    @SerializedName("authorizeUri") val authorizeUri: String? = null,
    @SerializedName("baseUrl") val baseUrl: String? = null,
    @SerializedName("clientId") val clientId: String? = null,
    @SerializedName("redirectUri") val redirectUri: String? = null,
    @SerializedName("type") val type: String? = null
)
