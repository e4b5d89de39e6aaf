/*
 * Carries a nullable refresh token and grant type as Gson-serialized JSON fields.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class KasLogoutBodyRequest(
    @SerializedName("refreshToken")
    val refreshToken: String?,
    @SerializedName("grantType")
    val grantType: String?
)
