package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class EditProfileUseCase(private val repo: UserRepository) {
    suspend operator fun invoke(
        email: String,
        phone: String?,
        firstName: String,
        lastName: String,
        birthdate: String?,
    ): Result<Unit> {
        // A missing phone or birthdate is sent empty; a successful result is reduced to Unit.
        return when (val result = repo.editProfile(email, phone.orEmpty(), firstName, lastName, birthdate.orEmpty())) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> result
        }
    }
}
