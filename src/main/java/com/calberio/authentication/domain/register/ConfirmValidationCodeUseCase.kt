/*
 * Checks a code the user typed against the email address or phone number it was sent to.
 */
package com.calberio.authentication.domain.register

import com.calberio.authentication.ui.common.views.ValidationMode
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class ConfirmValidationCodeUseCase(private val repo : UserRepository) {
    /**
     * Returns the repository's Result as is; media must be an address for EMAIL and a number for
     * PHONE.
     */
    suspend operator fun invoke(
        type: ValidationMode,
        media : String,
        code : String
    ): Result<Unit> = when (type) {
        ValidationMode.EMAIL -> repo.confirmValidationCodeForMail(media,code)
        ValidationMode.PHONE -> repo.confirmValidationCodeForPhone(media, code)
    }
}
