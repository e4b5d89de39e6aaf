/*
 * Gson model of a KYC status reply; toUserDocumentStatus parses its status string into StatusKyc.
 */
package com.`is`.android.data.user.model

import com.google.gson.annotations.SerializedName

@Deprecated("")
data class KycResponse(
    @SerializedName("statusKyc") val statusKyc: String = StatusKyc.ANY.name,
    @SerializedName("needUpload") val needUpload: Boolean? = null,
    @SerializedName("uploadInfo") val uploadInfo: String? = null,
)

/**
 * enumValueOf throws IllegalArgumentException unless statusKyc exactly matches a StatusKyc name,
 * e.g. "validated" fails.
 */
@Deprecated("")
fun KycResponse.toUserDocumentStatus() = UserDocumentStatus(
    statusKyc = enumValueOf(statusKyc),
    needUpload = needUpload,
    uploadInfo = uploadInfo
)
