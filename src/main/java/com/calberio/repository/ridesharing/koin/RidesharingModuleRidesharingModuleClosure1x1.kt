/*
 * Builds the RidesharingService Retrofit proxy from the OkHttpClient and the V1 base URL, both
 * resolved from the calling Koin scope.
 */
package com.calberio.repository.ridesharing.koin

import com.calberio.repository.ridesharing.api.RidesharingService
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit.Builder.baseUrl throws if the URL's path does not end in a slash, so BaseUrlString.V1
 * must supply one.
 */
internal val RidesharingModuleRidesharingModuleClosure1x1: Scope.(parameters: DefinitionParameters) -> RidesharingService = {
    val client = get<OkHttpClient>()
    val url = get<BaseUrlString.V1>().url
    Retrofit.Builder().baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
        .client(client).build().create(RidesharingService::class.java)
}
