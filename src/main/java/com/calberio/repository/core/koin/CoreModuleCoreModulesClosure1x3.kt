/*
 * Builds the Retrofit-backed InstantCoreServiceV1 for Koin. It pulls the unqualified OkHttpClient
 * and the V1 base URL from the scope, configures Retrofit with a Gson converter and asks it for an
 * implementation of the interface.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Factory responsible for creating [InstantCoreServiceV1] instances.
 */
internal object CoreModuleCoreModulesClosure1x3 : (Scope, DefinitionParameters) -> InstantCoreServiceV1 {
    override fun invoke(scope: Scope, params: DefinitionParameters): InstantCoreServiceV1 {
        // This is the unqualified client, which is a different binding from the "public" one.
        val client = scope.get<OkHttpClient>()
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash by throwing
        // IllegalArgumentException.
        val url = scope.get<BaseUrlString.V1>().url
        // GsonConverterFactory.create takes a Gson, so that is what createJsonConverterFactory
        // returns here; the resulting proxy sends every call through the given client.
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(
                GsonConverterFactory.create(
                    createJsonConverterFactory(),
                )
            )
            .client(client)
            .build()
            .create(InstantCoreServiceV1::class.java)
    }
}
