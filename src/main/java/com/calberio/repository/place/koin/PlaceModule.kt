/*
 * Registers the place layer in Koin as singletons: a Retrofit PlaceService on the V3 base URL, a
 * remote data source built from three injected dependencies, and the repository on top of it.
 */
package com.calberio.repository.place.koin

import com.calberio.repository.place.api.PlaceService
import com.calberio.repository.place.data.DefaultPlaceRepository
import com.calberio.repository.place.data.PlaceRemoteDataSource
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

val placeModule = module {
    single {
        PlaceRemoteDataSource(
            get(),
            get(),
            get()
        )
    }
    single<PlaceRepository> { DefaultPlaceRepository(get()) }
    single {
        val client = get<OkHttpClient>()
        val url = get<BaseUrlString.V3>().url
        // Builds the service on the injected OkHttpClient and the Gson instance from
        // createJsonConverterFactory, so it takes its network and parsing settings from them.
        Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(createJsonConverterFactory().let(GsonConverterFactory::create))
            .client(client)
            .build()
            .create<PlaceService>()
    }
}
