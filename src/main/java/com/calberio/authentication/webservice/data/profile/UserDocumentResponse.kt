/*
 * Gson shape of the user's KYC document status. Fields are nullable and default to null, so absent
 * keys still parse.
 */
package com.calberio.authentication.webservice.data.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserDocumentResponse(
    @SerializedName("statusKyc") val statusKyc: String? = null,
    @SerializedName("needUpload") val needUpload: Boolean? = null,
    @SerializedName("uploadInfo")val uploadInfo: String? = null
)
