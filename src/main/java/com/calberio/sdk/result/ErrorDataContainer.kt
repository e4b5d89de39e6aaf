/*
 * Holds the optional url field of an error body's data object.
 */
package com.calberio.sdk.result

import com.google.gson.annotations.SerializedName

data class ErrorDataContainer(
    @SerializedName("url") val url: String? = null
)
