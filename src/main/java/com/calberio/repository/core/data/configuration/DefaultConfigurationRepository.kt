/*
 * Loads configuration and settings from the remote source, converts them to models and keeps the
 * first success in memory. Both methods follow the same steps. They return the cached value if
 * set, otherwise choose the realm or default endpoint, then map and store the result on success.
 * Errors are returned unchanged and never cached, so the next call tries the network again.
 */
package com.calberio.repository.core.data.configuration

import android.content.SharedPreferences

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.configuration.Configuration
import com.calberio.model.core.data.configuration.Settings
import com.calberio.webservice.core.data.configuration.ConfigurationResponse
import com.calberio.webservice.core.data.configuration.ConfigurationSettingsResponse
import com.calberio.webservice.core.data.configuration.toConfigurationModel
import com.calberio.webservice.core.data.configuration.toSettingsModel

class DefaultConfigurationRepository(
    private val remote: ConfigurationRemoteDataSource,
    private val sharedPreferences: SharedPreferences,
) : ConfigurationRepository {

    /**
     * Public and mutable. Setting it to null forces the next getConfiguration to fetch again.
     */
    var configuration: Configuration? = null
    var settings: Settings? = null

    /**
     * Read from preferences on each call rather than stored once.
     */
    private val realm get() = sharedPreferences.getString("pref_realm_name", null)

    override suspend fun getConfiguration(): Result<Configuration> {
        // The cache is not keyed by realm. Once set, a changed pref_realm_name has no effect until
        // this field is cleared.
        configuration?.let { return Result.Success(it) }

        // The remote calls return a non-null Result, so the Elvis branch runs only when no realm
        // is stored.
        val response = realm?.let { remote.getConfiguration(it) } ?: remote.getConfiguration()

        return when (response) {
            is Result.Error -> response
            is Result.Success -> Result.Success(response.data.toConfigurationModel()
                .also { configuration = it })
        }
    }

    override suspend fun getSettings(): Result<Settings> {
        // Same caching rule as configuration: only a Success is stored, so an Error leaves this
        // null.
        settings?.let { return Result.Success(it) }

        val response = realm?.let { remote.getSettings(it) } ?: remote.getSettings()

        return when (response) {
            is Result.Error -> response
            is Result.Success -> Result.Success(response.data.toSettingsModel().also { settings = it })
        }
    }
}
