package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the registration call. transitPass and socialLogin are left out when null.
 */
data class RegisterUserRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("firstname")
    val firstName: String,
    @SerializedName("lastname")
    val lastName: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("birthdate")
    val birthdate: String,
    @SerializedName("transitPasses")
    val transitPass: List<TransitPass>? = null,
    @SerializedName("socialLogin")
    val socialLogin: SocialLogin? = null
)

/**
 * A transit pass the new account holds: its provider and its number.
 */
data class TransitPass(
    @SerializedName("provider")
    val provider: String,
    @SerializedName("transitPass")
    val transitPass: String
)

/**
 * The sign-in service the new account is linked to.
 */
data class SocialLogin(
    @SerializedName("provider")
    val socialLogin: String
)
