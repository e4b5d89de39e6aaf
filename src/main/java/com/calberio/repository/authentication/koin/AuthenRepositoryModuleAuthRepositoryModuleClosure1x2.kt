/*
 * Produces the UserService for Koin by pairing the scope's OkHttpClient with the User base URL in
 * a Retrofit builder whose Gson converter comes from createJsonConverterFactory.
 */
package com.calberio.repository.authentication.koin

import com.calberio.repository.authentication.api.UserService
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object AuthenRepositoryModuleAuthRepositoryModuleClosure1x2 : (Scope, DefinitionParameters) -> UserService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserService {
        val client = scope.get<OkHttpClient>()
        // The URL must end in a slash, or Retrofit's baseUrl throws IllegalArgumentException.
        val url = scope.get<BaseUrlString.User>().url
        // A new Retrofit instance is created on every call to this factory.
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client)
            .build()
            .create(UserService::class.java)
    }
}
