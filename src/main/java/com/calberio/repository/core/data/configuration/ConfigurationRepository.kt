/*
 * Contract for loading the configuration and settings models asynchronously. Each is returned as a
 * Result that callers must check for Error.
 */
package com.calberio.repository.core.data.configuration

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.configuration.Configuration
import com.calberio.model.core.data.configuration.Settings

interface ConfigurationRepository {

    suspend fun getConfiguration(): Result<Configuration>
    suspend fun getSettings(): Result<Settings>
}
