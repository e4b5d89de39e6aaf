/*
 * Gson target for the configuration endpoint: four optional strings, each bound to the same-named
 * JSON key and left null when that key is absent.
 */
package com.calberio.webservice.core.data.configuration

import com.google.gson.annotations.SerializedName

data class ConfigurationResponse (
        @SerializedName("authorizationUrl")
        val authorizationUrl: String? = null,
        @SerializedName("clientId")
        val clientId: String? = null,
        @SerializedName("grantType")
        val grantType: String? = null,
        @SerializedName("redirectUrl")
        val redirectUrl: String? = null
)
