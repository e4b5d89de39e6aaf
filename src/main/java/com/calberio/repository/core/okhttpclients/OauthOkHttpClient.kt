/*
 * Builds an HTTP client for OAuth calls with the same basic, logging and optional flipper
 * interceptors and 30-second timeouts as the Kas client, but with no consumer id header and no
 * Keycloak interceptor or authenticator.
 */
package com.calberio.repository.core.okhttpclients

import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * OkHttp client for OAuth requests.
 */
fun OauthOkHttpClient(
    basicInterceptor: BasicInterceptor,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    flipperInterceptor: Interceptor?,
): OkHttpClient {
    // A null flipperInterceptor is skipped, which leaves the basic interceptor as the only
    // application interceptor.
    return OkHttpClient.Builder()
        .addInterceptor(basicInterceptor)
        .addNetworkInterceptor(httpLoggingInterceptor)
        .apply { flipperInterceptor?.let { addInterceptor(it) } }
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .build()
}
