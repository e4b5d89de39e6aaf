/*
 * Returns the configuration from the configuration repository as a Result, delegating directly
 * with no mapping or error handling of its own.
 */
package com.calberio.authentication.domain.keycloak

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.configuration.Configuration
import com.calberio.repository.core.data.configuration.ConfigurationRepository

class GetConfigurationUseCase(private val repository: ConfigurationRepository) {
    suspend operator fun invoke(): com.calberio.core.utilities.result.Result<Configuration> = repository.getConfiguration()
}
