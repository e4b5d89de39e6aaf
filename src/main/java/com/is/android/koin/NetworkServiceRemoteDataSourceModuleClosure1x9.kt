/*
 * Koin factory that builds the InstantCoreService API. It resolves an OkHttpClient and the
 * BaseUrlString.V3 address from the scope. It then builds a Retrofit instance with Gson conversion
 * over that client and returns the generated proxy.
 */
package com.`is`.android.koin

import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import com.`is`.android.data.remote.InstantCoreService
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object NetworkServiceRemoteDataSourceModuleClosure1x9 : Function2<Scope, DefinitionParameters, InstantCoreService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InstantCoreService {
        val httpClient = scope.get<OkHttpClient>()
        // This service uses the V3 base URL, meaning the configured address plus InstantCore/v3/,
        // and not the V1 or V2 addresses.
        val baseUrl = scope.get<BaseUrlString.V3>().url

        // The proxy is created fresh on each invoke, so any caching depends on how this factory is
        // declared in Koin.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(httpClient)
            .build()
            .create(InstantCoreService::class.java)
    }
}
