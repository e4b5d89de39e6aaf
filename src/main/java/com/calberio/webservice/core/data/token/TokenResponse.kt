/*
 * Parses a token endpoint reply that may use either snake_case or camelCase keys, and also carries
 * error details.
 */
package com.calberio.webservice.core.data.token

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply when a key is absent: expires_in becomes 604800 seconds (24*3600*7) and
 * token_type becomes Bearer.
 */
data class TokenResponse(
    @SerializedName(value = "access_token", alternate = ["accessToken"]) val access_token: String? = null,
    @SerializedName(value = "refresh_token", alternate = ["refreshToken"]) val refresh_token: String? = null,
    @SerializedName(value = "expires_in", alternate = ["expiresIn"]) val expires_in: Int = 24 * 3600 * 7, // 7 days
    @SerializedName(value = "error") val error: String? = null,
    @SerializedName(value = "error_description") val error_description: String? = null,
    @SerializedName(value = "scope") val scope: String? = null,
    @SerializedName(value = "token_type") val token_type: String? = "Bearer"
)
