/*
 * Builds the RidesharingUserService Retrofit proxy against the BaseUrlString.User URL, using the
 * Koin-provided OkHttpClient and the Gson from createJsonConverterFactory.
 */
package com.calberio.repository.ridesharing.koin

import com.calberio.repository.ridesharing.api.RidesharingUserService
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit.Builder.baseUrl throws IllegalArgumentException for a malformed URL, so a bad User URL
 * fails resolution of this service and of the CommunityRemoteDataSource built on it.
 */
internal val RidesharingModuleRidesharingModuleClosure1x3: Scope.(parameters: DefinitionParameters) -> RidesharingUserService = {
    val client = get<OkHttpClient>()
    val url = get<BaseUrlString.User>().url
    Retrofit.Builder().baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
        .client(client).build().create(RidesharingUserService::class.java)
}
