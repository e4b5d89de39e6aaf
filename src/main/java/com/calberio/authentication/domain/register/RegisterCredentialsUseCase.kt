/*
 * Signs up a new user by passing the form fields to the repository in one call.
 */
package com.calberio.authentication.domain.register

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class RegisterCredentialsUseCase(
    private val repo : UserRepository
    ) {
    /**
     * Null phone, birthdate and provider become empty strings, but the two transit pass fields
     * pass through and may reach the repository as null.
     */
    suspend operator fun invoke(
        email : String,
        phone : String?,
        firstName : String,
        lastName : String,
        password : String,
        birthdate : String?,
        provider : String?,
        transitPassProvider : String?,
        transitPassNumber : String?
    ): Result<Unit> = repo.registerUser(
        // The account service takes an empty value for what the user left out.
        email, phone.orEmpty(),
        firstName, lastName, password,
        birthdate.orEmpty(), provider.orEmpty(), transitPassProvider, transitPassNumber)

}
