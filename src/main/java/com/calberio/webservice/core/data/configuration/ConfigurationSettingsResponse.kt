/*
 * Gson target for the settings payload: a nested Pages object plus an optional string read from
 * mixpanel_token.
 */
package com.calberio.webservice.core.data.configuration

import com.google.gson.annotations.SerializedName

data class ConfigurationSettingsResponse (
        @SerializedName("pages")
        val pages: Pages? = null,
        @SerializedName("mixpanel_token")
        val mixpanelToken: String? = null
)
