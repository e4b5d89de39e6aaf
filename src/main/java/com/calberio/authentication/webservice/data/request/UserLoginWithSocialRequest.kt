package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the social login call; the provider and the login go in the path.
 */
data class UserLoginWithSocialRequest(
    @SerializedName("password")
    val password: String
)
