/*
 * Sends a new profile image, already built as an OkHttp request body, to the repository.
 */
package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository
import okhttp3.RequestBody

class ChangeImageUseCase(private val repo: UserRepository) {
    suspend operator fun invoke(
        request: RequestBody
    ): Result<Unit> {
        // The data carried by a success is dropped and replaced with Unit; an error is passed back
        // unchanged.
        return when (val result = repo.updateImage(request)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> result
        }
    }
}
