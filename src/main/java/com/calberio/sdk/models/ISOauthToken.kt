package com.calberio.sdk.models

import com.google.gson.annotations.SerializedName

/**
 * OAuth token answered by login and phone validation.
 */
data class ISOauthToken(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null
)
