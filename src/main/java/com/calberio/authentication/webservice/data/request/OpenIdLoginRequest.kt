package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the SSO login call: the OpenID provider and the access token it handed back.
 */
data class OpenIdLoginRequest(
    @SerializedName("provider")
    val provider: String,
    @SerializedName("accessToken")
    val accessToken: String?
)
