/*
 * Produces the UserCoreService for Koin: it reads the OkHttpClient and the V3 base URL from the
 * scope and creates a Retrofit proxy that converts JSON via Gson.
 */
package com.calberio.repository.authentication.koin

import com.calberio.repository.authentication.api.UserCoreService
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object AuthenRepositoryModuleAuthRepositoryModuleClosure1x4 : (Scope, DefinitionParameters) -> UserCoreService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserCoreService {
        val client = scope.get<OkHttpClient>()
        // This service targets the V3 URL, which Retrofit rejects unless its path ends with a
        // slash.
        val url = scope.get<BaseUrlString.V3>().url
        // Each call builds its own Retrofit instance.
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client)
            .build()
            .create(UserCoreService::class.java)
    }
}
