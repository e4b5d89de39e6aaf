/*
 * Returns the profile repository's document status result unchanged, as a Result of
 * UserDocumentStatus.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.user.model.UserDocumentStatus
import com.`is`.android.views.user.profile.UserProfileRepository

@Deprecated("")
class GetUserDocumentStatusUseCase(private val repository: UserProfileRepository) {
  suspend operator fun invoke() : Result<UserDocumentStatus> = repository.requestDocumentStatus()
}
