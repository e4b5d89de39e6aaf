/*
 * Hands an already built multipart part to the user profile repository for upload and returns its
 * Result unchanged.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.`is`.android.views.user.profile.UserProfileRepository
import okhttp3.MultipartBody

class UploadUserDocumentUseCase(private val repository: UserProfileRepository) {

    suspend operator fun invoke(payload: MultipartBody.Part): Result<Unit> {
        return repository.uploadDocument(payload)
    }
}
