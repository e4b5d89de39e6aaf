package com.calberio.sdk.models.user

import com.google.gson.annotations.SerializedName

/**
 * Body creating or updating a user, with the fields of ISUser the user can set.
 */
data class ISUserRequest(
    @SerializedName("firstname") val firstName: String? = null,
    @SerializedName("lastname") val lastName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val password: String? = null
)
