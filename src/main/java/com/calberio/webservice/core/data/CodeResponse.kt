/*
 * Gson-mapped code given as a type and value pair, both optional.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class CodeResponse(
        @SerializedName("type") val type: String? = null,
        @SerializedName("value") val value: String? = null
)
