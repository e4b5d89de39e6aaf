/*
 * Contract for loading the authentication configuration; a successful result may still hold a null
 * configuration.
 */
package com.calberio.repository.authentication.data

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.config.AuthConfiguration

interface UserConfigurationRepository {

    suspend fun fetchConfiguration(): Result<AuthConfiguration?>

}
