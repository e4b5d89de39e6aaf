/*
 * Builds the ConfigurationService for Koin: it takes the OkHttpClient and the User base URL from
 * the scope, then creates a Retrofit proxy that converts JSON through Gson.
 */
package com.calberio.repository.authentication.koin

import com.calberio.repository.authentication.api.ConfigurationService
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object AuthenRepositoryModuleAuthRepositoryModuleClosure1x1 : (Scope, DefinitionParameters) -> ConfigurationService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConfigurationService {
        val client = scope.get<OkHttpClient>()
        // Retrofit's baseUrl throws IllegalArgumentException unless this URL's path ends with a
        // slash.
        val url = scope.get<BaseUrlString.User>().url
        // Each invocation builds a separate Retrofit instance.
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client)
            .build()
            .create(ConfigurationService::class.java)
    }
}
