/*
 * Gson model for a social-login response holding an optional provider string.
 */
package com.calberio.authentication.webservice.data.user

import com.google.gson.annotations.SerializedName

data class UserSocialLoginResponse(
    @SerializedName("provider")
    val provider: String? = null
)
