/*
 * Wraps ChangePasswordData so the JSON body nests both passwords under password.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("password")
    val password: ChangePasswordData
)
