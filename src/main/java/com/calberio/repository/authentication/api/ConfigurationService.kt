/*
 * Retrofit interface with one suspending GET of the authentication options, left wrapped in a
 * Response for the caller to parse.
 */
package com.calberio.repository.authentication.api

import com.calberio.authentication.webservice.data.config.ConfigurationResponse
import retrofit2.Response
import retrofit2.http.GET

internal interface ConfigurationService {

    @GET("authentication/options")
    suspend fun fetchOptions(): Response<ConfigurationResponse>

}
