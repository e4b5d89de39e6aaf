/*
 * Updates the phone number through the repository, reduces a success to Unit, and passes an error
 * back unchanged.
 */
package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class ChangePhoneUseCase(private val repo: UserRepository) {
    suspend operator fun invoke(
        phone: String
    ): Result<Unit> {
        return when (val result = repo.updatePhone(phone)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> result
        }
    }
}
