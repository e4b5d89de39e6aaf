/*
 * Builds the RidesharingServiceV3 Retrofit proxy the same way as the V1 factory, except that its
 * base URL comes from BaseUrlString.V3.
 */
package com.calberio.repository.ridesharing.koin

import com.calberio.repository.ridesharing.api.RidesharingServiceV3
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The OkHttpClient comes from Koin rather than from this closure, so its interceptors and timeouts
 * are set wherever that client is defined; the V1 and user services resolve it the same way.
 */
internal val RidesharingModuleRidesharingModuleClosure1x2: Scope.(parameters: DefinitionParameters) -> RidesharingServiceV3 = {
    val client = get<OkHttpClient>()
    val url = get<BaseUrlString.V3>().url
    Retrofit.Builder().baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
        .client(client).build().create(RidesharingServiceV3::class.java)
}
