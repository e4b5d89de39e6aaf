/*
 * Saves three preference flags (smokers accepted, SMS and email notifications) by passing them to
 * the repository in this order, and returns its result unchanged.
 */
package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class EditPreferencesUseCase(private val repo: UserRepository) {
    suspend operator fun invoke(
        acceptSmokers : Boolean,
        smsNotification : Boolean,
        emailNotification : Boolean,
    ): Result<Unit> {
        return repo.updatePreferences(acceptSmokers, smsNotification, emailNotification)
    }
}
