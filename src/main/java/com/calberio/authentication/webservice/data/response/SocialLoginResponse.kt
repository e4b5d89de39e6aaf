/*
 * Gson fills these fields from the sign-in service's answer, and any missing field stays null.
 * toRegisterUser turns them into a RegisterUser with the password chosen in the app.
 */
package com.calberio.authentication.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.calberio.model.authentication.data.RegisterUser

/**
 * What a sign-in service knows of the user, to prefill the registration.
 */
data class SocialLoginResponse(
    @SerializedName("lastname")
    val lastName: String? = null,
    @SerializedName("firstname")
    val firstName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("birthdate")
    val birthDate: String? = null
)

/**
 * Missing names and e-mail become empty strings, while phone and birthdate stay null.
 */
fun SocialLoginResponse.toRegisterUser(password: String) = RegisterUser(
    lastName = lastName.orEmpty(),
    firstName = firstName.orEmpty(),
    email = email.orEmpty(),
    password = password,
    phone = phone,
    birthDate = birthDate
)
