/*
 * Asks the repository to send a validation code to the given email address or phone number, chosen
 * by the mode.
 */
package com.calberio.authentication.domain.register

import com.calberio.authentication.ui.common.views.ValidationMode
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class SendValidationCodeUseCase (private val repo : UserRepository) {
    /**
     * Result<Unit> carries no code back, only whether the send succeeded.
     */
    suspend operator fun invoke(
        type: ValidationMode,
        media : String
    ): Result<Unit> = when (type) {
        ValidationMode.PHONE -> repo.sendValidationCodeToPhone(media)
        ValidationMode.EMAIL -> repo.sendValidationCodeToEmail(media)
    }
}
