/*
 * Declares the Koin singletons for Keycloak login. A Retrofit LoginService on the Kas base URL
 * feeds the remote data source, and the repository pairs that source with token storage. The
 * authenticator and interceptor both use this repository. Koin resolves lazily, so the order of
 * declarations here does not matter. BasicInterceptor, HttpLoggingInterceptor, BaseUrlString.Kas,
 * AppNetworkManager and TokenLocalDataSource come from outside this module.
 */
package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.LoginService
import com.calberio.repository.core.data.keycloak.DefaultKeycloakRepository
import com.calberio.repository.core.data.keycloak.KeycloakRemoteDataSource
import com.calberio.repository.core.data.keycloak.KeycloakRepository
import com.calberio.repository.core.data.token.TokenLocalDataSource
import com.calberio.repository.core.okhttpclients.KasOkHttpClient
import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.KeycloakAuthenticator
import com.calberio.repository.core.okhttpclients.interceptors.KeycloakInterceptor
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val keycloakModule: Module = module {

    single {
        val basicInterceptor = get<BasicInterceptor>()
        val loggingInterceptor = get<HttpLoggingInterceptor>()
        // The "flipper" interceptor is optional: getOrNull yields null when it isn't registered,
        // and the client is built without it.
        val client = KasOkHttpClient(
            getOrNull<Interceptor>(qualifier = named("flipper")),
            basicInterceptor,
            loggingInterceptor,
        )
        Retrofit
            .Builder()
            .baseUrl(get<BaseUrlString.Kas>().url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client)
            .build()
            .create(LoginService::class.java)
    }
    single { KeycloakRemoteDataSource(androidContext(), get<AppNetworkManager>(), get<LoginService>()) }
    single<KeycloakRepository> { DefaultKeycloakRepository(get<KeycloakRemoteDataSource>(), get<TokenLocalDataSource>()) }
    // The authenticator and interceptor receive the same singleton KeycloakRepository, so both see
    // one shared token state.
    single { KeycloakAuthenticator(get<KeycloakRepository>()) }
    single { KeycloakInterceptor(get<KeycloakRepository>()) }

}
