/*
 * Produces the KasAccountService for Koin: it reads the OkHttpClient and the Kas base URL from the
 * scope and creates a Retrofit proxy whose JSON goes through Gson.
 */
package com.calberio.repository.authentication.koin

import com.calberio.repository.authentication.api.KasAccountService
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object AuthenRepositoryModuleAuthRepositoryModuleClosure1x3 : (Scope, DefinitionParameters) -> KasAccountService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): KasAccountService {
        val client = scope.get<OkHttpClient>()
        // Unlike the User services, this one targets the Kas URL, and Retrofit rejects it unless
        // its path ends with a slash.
        val url = scope.get<BaseUrlString.Kas>().url
        // Each call builds its own Retrofit instance.
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client)
            .build()
            .create(KasAccountService::class.java)
    }
}
