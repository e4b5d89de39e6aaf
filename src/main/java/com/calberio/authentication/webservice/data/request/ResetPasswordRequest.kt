package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the password change that ends a reset: the new password and the token of the reset
 * link, null when the link gave none.
 */
data class ResetPasswordRequest(
    @SerializedName("password")
    val password: String,
    @SerializedName("token")
    val token: String?
)
