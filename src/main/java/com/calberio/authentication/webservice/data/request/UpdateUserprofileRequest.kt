package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the profile update (POST users/me), with the server's field names.
 */
data class UpdateUserprofileRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("firstname")
    val firstName: String,
    @SerializedName("lastname")
    val lastName: String,
    @SerializedName("birthdate")
    val birthdate: String
)
