/*
 * Creates the Retrofit JourneyService by combining the scope's OkHttpClient with the V3 base URL
 * and a Gson converter.
 */
package com.calberio.repository.journey.koin

import com.calberio.repository.journey.api.JourneyService
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object JourneyModuleJourneyModuleClosure1x8 : Function2<Scope, DefinitionParameters, JourneyService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): JourneyService {
        val okHttpClient: OkHttpClient = scope.get()
        // The V3 type selects which base URL definition Koin returns; Retrofit's baseUrl throws if
        // that url is malformed.
        val baseUrl: BaseUrlString.V3 = scope.get()
        // The converter parses responses with the Gson from createJsonConverterFactory, not one
        // resolved from the scope.
        return Retrofit.Builder()
            .baseUrl(baseUrl.url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(okHttpClient)
            .build().create(JourneyService::class.java)
    }
}
