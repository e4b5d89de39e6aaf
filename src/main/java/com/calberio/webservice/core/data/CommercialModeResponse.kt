/*
 * Gson-mapped commercial mode with an optional id, name and color, each defaulting to null.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class CommercialModeResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("color") val color: String? = null
)
