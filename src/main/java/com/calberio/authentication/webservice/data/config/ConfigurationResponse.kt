/*
 * Gson shape of the configuration payload, which holds the list of raw authentication options.
 */
package com.calberio.authentication.webservice.data.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class ConfigurationResponse (
    @SerializedName("authOptions") val authOptions: List<AuthOptionResponse>? = listOf()
)
