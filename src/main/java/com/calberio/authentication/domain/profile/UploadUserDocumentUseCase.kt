/*
 * Uploads one multipart document part through the repository and returns its Result unchanged; the
 * caller builds the part.
 */
package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository
import okhttp3.MultipartBody

class UploadUserDocumentUseCase(
    private val repository: UserRepository,
) {
    suspend operator fun invoke(payload: MultipartBody.Part): Result<Unit> {
        return repository.upploadUserDocument(payload)
    }
}
