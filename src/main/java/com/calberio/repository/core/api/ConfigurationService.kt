/*
 * Retrofit endpoints for a network's OAuth configuration and its general settings. Each comes in
 * two forms: one keyed by network id alone and one that adds a realm path segment. All are suspend
 * functions that return the raw Response, so checking the status and reading the body are left to
 * the caller.
 */
package com.calberio.repository.core.api

import com.calberio.webservice.core.data.configuration.ConfigurationResponse
import com.calberio.webservice.core.data.configuration.ConfigurationSettingsResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigurationService {

    /*
        Configuration
     */
    @GET("networks/{networkId}/configuration/oauth")
    suspend fun getConfigurationAsync(@Path("networkId") networkId: Int): Response<ConfigurationResponse>

    @GET("networks/{networkId}/realms/{realm}/configuration/oauth")
    suspend fun getConfigurationRealmAsync(
        @Path("networkId") networkId: Int,
        @Path("realm") realm: String
    ): Response<ConfigurationResponse>

    /*
        Configuration Settings
     */
    @GET("networks/{networkId}/configuration/settings")
    suspend fun getConfigurationSettingsAsync(@Path("networkId") networkId: Int): Response<ConfigurationSettingsResponse>

    @GET("networks/{networkId}/realms/{realm}/configuration/settings")
    suspend fun getRealmConfigurationSettingsAsync(
            @Path("networkId") networkId: Int,
            @Path("realm") realm: String
    ): Response<ConfigurationSettingsResponse>
}
