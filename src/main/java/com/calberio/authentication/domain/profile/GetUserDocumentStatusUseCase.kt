/*
 * Fetches the user's document status by delegating straight to the repository and passing its
 * Result through unchanged.
 */
package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.profile.UserDocumentStatus
import com.calberio.sdk.feature.auth.UserRepository

class GetUserDocumentStatusUseCase(private val repository: UserRepository) {
    suspend operator fun invoke(): Result<UserDocumentStatus> {
        return repository.getUserDocumentStatus()
    }
}
