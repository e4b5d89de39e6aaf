/*
 * Koin factory that builds the InstantUserService API. It resolves an OkHttpClient and the
 * BaseUrlString.User address from the scope. It then builds a Retrofit instance with Gson
 * conversion over that client and returns the generated proxy.
 */
package com.`is`.android.koin

import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import com.`is`.android.data.remote.InstantUserService
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object NetworkServiceRemoteDataSourceModuleClosure1x10 : Function2<Scope, DefinitionParameters, InstantUserService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InstantUserService {
        val httpClient = scope.get<OkHttpClient>()
        // Koin throws if BaseUrlString.User has no definition in this scope, so that factory must
        // be registered for this one to work.
        val baseUrl = scope.get<BaseUrlString.User>().url

        // A fresh Retrofit instance is built on each invoke, and every request from the proxy goes
        // through httpClient and its configuration.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(httpClient)
            .build()
            .create(InstantUserService::class.java)
    }
}
