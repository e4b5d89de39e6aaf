/*
 * Fetches configuration from the user configuration repository, maps a successful payload to a
 * list of authentication configurations, and passes errors through unchanged.
 */
package com.calberio.authentication.domain.config

import com.calberio.authentication.data.AuthenticationConfiguration
import com.calberio.authentication.data.toAuthenticationConfig
import com.calberio.core.utilities.result.Result
import com.calberio.repository.authentication.data.UserConfigurationRepository

class GetAuthOptionsUseCase(private val repo: UserConfigurationRepository) {

     suspend operator fun invoke(): com.calberio.core.utilities.result.Result<List<AuthenticationConfiguration>> {
        val remoteResult = repo.fetchConfiguration()
        return when (remoteResult) {
            is com.calberio.core.utilities.result.Result.Success ->
                com.calberio.core.utilities.result.Result.Success(remoteResult.data?.toAuthenticationConfig().orEmpty())
            is com.calberio.core.utilities.result.Result.Error -> remoteResult
        }
    }
}
