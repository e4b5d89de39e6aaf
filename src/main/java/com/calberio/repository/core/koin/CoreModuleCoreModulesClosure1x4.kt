/*
 * Builds InstantCoreServiceV3 the same way as the V1 service but with the V3 base URL, so both
 * services share the unqualified OkHttpClient and the Gson setup.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Factory responsible for creating [InstantCoreServiceV3] instances.
 */
internal object CoreModuleCoreModulesClosure1x4 : (Scope, DefinitionParameters) -> InstantCoreServiceV3 {
    override fun invoke(scope: Scope, params: DefinitionParameters): InstantCoreServiceV3 {
        val client = scope.get<OkHttpClient>()
        // BaseUrlString.V3 is resolved by its type, so V1 and V3 each need their own registration.
        val url = scope.get<BaseUrlString.V3>().url
        // Several data sources depend on this service, so a bad URL or a missing client makes each
        // of them fail when it is resolved.
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(
                GsonConverterFactory.create(
                    createJsonConverterFactory(),
                )
            )
            .client(client)
            .build()
            .create(InstantCoreServiceV3::class.java)
    }
}
