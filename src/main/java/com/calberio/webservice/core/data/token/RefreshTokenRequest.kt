package com.calberio.webservice.core.data.token

import com.google.gson.annotations.SerializedName

/**
 * Body of the token refresh call: the refresh token obtained with the user token.
 */
data class RefreshTokenRequest(
    @SerializedName(value = "refreshToken") val refreshToken: String,
)
