/*
 * Koin factory that builds the InstantCoreV1Service API. It resolves an OkHttpClient and the
 * BaseUrlString.V1 address from the scope. It then builds a Retrofit instance with Gson conversion
 * over that client and returns the generated proxy.
 */
package com.`is`.android.koin

import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import com.`is`.android.data.remote.InstantCoreV1Service
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object NetworkServiceRemoteDataSourceModuleClosure1x8 : Function2<Scope, DefinitionParameters, InstantCoreV1Service> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InstantCoreV1Service {
        val httpClient = scope.get<OkHttpClient>()
        // Koin throws if BaseUrlString.V1 has no definition in scope, and Retrofit's baseUrl
        // throws unless this url ends in a slash.
        val baseUrl = scope.get<BaseUrlString.V1>().url

        // A new Retrofit instance is built on each invoke, and every request from the proxy goes
        // through httpClient and its configuration.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(httpClient)
            .build()
            .create(InstantCoreV1Service::class.java)
    }
}
