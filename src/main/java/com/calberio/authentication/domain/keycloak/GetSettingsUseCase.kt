/*
 * Returns settings from the configuration repository as a Result; it adds no caching, mapping or
 * error handling beyond the repository's own.
 */
package com.calberio.authentication.domain.keycloak

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.configuration.Settings
import com.calberio.repository.core.data.configuration.ConfigurationRepository

class GetSettingsUseCase(private val repository: ConfigurationRepository) {
    suspend operator fun invoke(): com.calberio.core.utilities.result.Result<Settings> = repository.getSettings()
}
