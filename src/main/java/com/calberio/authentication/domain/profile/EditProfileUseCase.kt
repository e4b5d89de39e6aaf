package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class EditProfileUseCase(private val repo: UserRepository) {
    suspend operator fun invoke(
        email: String?,
        phone: String?,
        firstName: String?,
        lastName: String?,
        birthdate: String?,
    ): Result<Unit> {
        // All five fields are passed as given, null included; a successful result is reduced to
        // Unit.
        return when (val result = repo.editProfile(email, phone, firstName, lastName, birthdate)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> result
        }
    }
}
