package com.calberio.sdk.result

import com.google.gson.annotations.SerializedName

/**
 * Modeling for an error response body.
 */
data class ErrorBody(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("error") var error: String? = null,
    @SerializedName("path") var path: String? = null,
    @SerializedName("data") var data: ErrorDataContainer? = null
)
