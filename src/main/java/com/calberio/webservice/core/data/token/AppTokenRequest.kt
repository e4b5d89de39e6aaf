/*
 * Body of an app-token request carrying grant type and client credentials, serialized under
 * camelCase keys.
 */
package com.calberio.webservice.core.data.token

import com.google.gson.annotations.SerializedName

data class AppTokenRequest(
    @SerializedName(value = "grantType") val grantType: String,
    @SerializedName(value = "clientId") val clientId: String,
    @SerializedName(value = "clientSecret") val clientSecret: String,
)
