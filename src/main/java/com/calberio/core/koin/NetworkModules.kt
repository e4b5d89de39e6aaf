/*
 * Registers Koin singletons for the HTTP interceptors and for two OkHttp client wrappers built
 * from them. The default client gets token handling; the "public" client does not.
 */
package com.calberio.core.koin

import android.content.res.Resources
import com.calberio.core.data.session.UserSession
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each interceptor is created lazily, once, on first lookup, with its dependencies resolved from
 * the same container.
 */
val interceptorModule = module {
    // Passes the Koin instance itself, so this interceptor can look up further dependencies at
    // request time.
    single { com.calberio.core.okhttpclients.interceptors.BiInterceptor(getKoin(), get<UserSession>()) }
    single { com.calberio.core.okhttpclients.interceptors.TokenAuthenticator(get<TokenRepository>(), androidContext()) }
    single { com.calberio.core.okhttpclients.interceptors.TokenInterceptor(get<Resources>(), get<TokenRepository>(), get<CoroutinesDispatcherProvider>()) }
}

val okHttpModule = module {
    single {
        com.calberio.core.okhttpclients.DefaultOkHttpClient(
            getOrNull<Interceptor>(named("flipper")),
            get<HttpLoggingInterceptor>(),
            get<com.calberio.core.okhttpclients.interceptors.TokenAuthenticator>(),
            get<com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor>(),
            get<com.calberio.core.okhttpclients.interceptors.BiInterceptor>(),
            get<com.calberio.core.okhttpclients.interceptors.TokenInterceptor>()
        )
    }
    // The "public" qualifier lets this client coexist with the unnamed default; it omits
    // TokenAuthenticator and TokenInterceptor.
    single(named("public")) {
        com.calberio.core.okhttpclients.PublicOkHttpClient(
            getOrNull<Interceptor>(named("flipper")),
            get<HttpLoggingInterceptor>(),
            get<com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor>(),
            get<com.calberio.core.okhttpclients.interceptors.BiInterceptor>()
        )
    }
}

/**
 * HttpLoggingInterceptor and BasicInterceptor are not declared here, so another loaded module must
 * provide them or get fails.
 */
val networkModules = interceptorModule + okHttpModule
