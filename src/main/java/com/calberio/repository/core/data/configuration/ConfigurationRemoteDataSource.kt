/*
 * Thin remote layer for configuration and settings. Each method calls the matching service
 * endpoint with the network manager's current id and hands the response to parse() to get a
 * Result. The realm overloads hit realm-scoped endpoints. DefaultConfigurationRepository picks
 * them whenever a realm name is stored in preferences, and falls back to the others otherwise.
 */
package com.calberio.repository.core.data.configuration

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.ConfigurationService
import com.calberio.sdk.result.parse
import com.calberio.webservice.core.data.configuration.ConfigurationResponse
import com.calberio.webservice.core.data.configuration.ConfigurationSettingsResponse

class ConfigurationRemoteDataSource(
    private val appNetworkManager: AppNetworkManager,
    private val service: ConfigurationService,
) {

    /**
     * The id is read at call time, so a changed network id takes effect on the next request.
     */
    suspend fun getConfiguration(): Result<ConfigurationResponse> =
        service.getConfigurationAsync(appNetworkManager.id).parse()

    suspend fun getConfiguration(realm: String): Result<ConfigurationResponse> =
        service.getConfigurationRealmAsync(appNetworkManager.id, realm).parse()

    suspend fun getSettings(): Result<ConfigurationSettingsResponse> =
        service.getConfigurationSettingsAsync(appNetworkManager.id).parse()

    suspend fun getSettings(realm: String): Result<ConfigurationSettingsResponse> =
        service.getRealmConfigurationSettingsAsync(appNetworkManager.id, realm).parse()
}
