/*
 * Pairs the old and new passwords, sent under the Gson keys old and new.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordData(
    @SerializedName("old")
    val oldPassword: String,
    @SerializedName("new")
    val newPassword: String
)
