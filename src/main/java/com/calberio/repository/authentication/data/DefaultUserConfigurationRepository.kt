/*
 * Maps a successful configuration fetch into the domain AuthConfiguration through toConfig and
 * passes errors through unchanged, so the remote source's error message reaches callers as is.
 */
package com.calberio.repository.authentication.data

import com.calberio.authentication.webservice.data.config.toConfig
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.config.AuthConfiguration

internal class DefaultUserConfigurationRepository(
    private val remote: ConfigurationRemoteDataSource,
) : UserConfigurationRepository {

    override suspend fun fetchConfiguration(): Result<AuthConfiguration?> {
        return when(val response = remote.getOptions()) {
            is Result.Success -> Result.Success(response.data.toConfig())
            is Result.Error -> response
        }
    }

}
