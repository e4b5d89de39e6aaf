package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the login call: the account's username (or e-mail) and password; provider names the
 * sign-in service when the account comes from one, and is left out when null.
 */
data class UserLoginRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("provider")
    val provider: String? = null
)
