/*
 * Koin module that registers the configuration stack as singletons: a Retrofit
 * ConfigurationService, a remote data source built on that service, and a repository that joins
 * the source with shared preferences. Each get() is resolved when its definition is first created,
 * so asking for the repository also builds the data source and the service.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.api.ConfigurationService
import com.calberio.repository.core.data.configuration.ConfigurationRemoteDataSource
import com.calberio.repository.core.data.configuration.ConfigurationRepository
import com.calberio.repository.core.data.configuration.DefaultConfigurationRepository
import com.calberio.repository.core.okhttpclients.KasOkHttpClient
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory

import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val configurationModule = module {
    single<ConfigurationService> {
        // The flipper interceptor is optional: getOrNull gives null when no definition named
        // flipper is registered.
        val retrofitClient = KasOkHttpClient(
            basicInterceptor = get(),
            httpLoggingInterceptor = get(),
            keycloakAuthenticator = get(),
            flipperHttpLoggingInterceptor = getOrNull(named("flipper"))
        )

        // The base URL comes from BaseUrlString.Kas, and Gson is set up from the shared
        // createJsonConverterFactory.
        Retrofit.Builder()
            .baseUrl(get<BaseUrlString.Kas>().url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(retrofitClient)
            .build()
            .create(ConfigurationService::class.java)
    }

    single {
        ConfigurationRemoteDataSource(
            appNetworkManager = get(),
            service = get(),
        )
    }

    single<ConfigurationRepository> {
        DefaultConfigurationRepository(
            remote = get(),
            sharedPreferences = get(),
        )
    }
}
