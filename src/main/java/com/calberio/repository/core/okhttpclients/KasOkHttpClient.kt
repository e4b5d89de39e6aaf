/*
 * Builds the HTTP client that adds an X-Consumer-ID header to each request and can add Keycloak
 * token handling. Application interceptors run in the order they are added: basic, then Keycloak
 * if given, then the header lambda, then the optional flipper interceptor.
 */
package com.calberio.repository.core.okhttpclients

import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.KeycloakAuthenticator
import com.calberio.repository.core.okhttpclients.interceptors.KeycloakInterceptor
import com.calberio.repository.core.util.safeProceed
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * OkHttp client that adds the consumer id header to every request,
 * with optional Keycloak authentication.
 */
fun KasOkHttpClient(
    flipperHttpLoggingInterceptor: Interceptor?,
    basicInterceptor: BasicInterceptor,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    keycloakInterceptor: KeycloakInterceptor? = null,
    keycloakAuthenticator: KeycloakAuthenticator? = null,
): OkHttpClient {
    // Logging is a network interceptor, so it runs after every application interceptor and records
    // the request with the added header. The authenticator is called only when a response comes
    // back 401.
    return OkHttpClient.Builder()
        .addInterceptor(basicInterceptor)
        .addNetworkInterceptor(httpLoggingInterceptor)
        .apply { keycloakInterceptor?.let { addInterceptor(it) } }
        .apply { keycloakAuthenticator?.let { authenticator(it) } }
        .addInterceptor { chain ->
            val originalRequest = chain.request()
            // addHeader appends rather than replaces, so a request that already has X-Consumer-ID
            // is sent with two copies.
            val newRequest = originalRequest.newBuilder()
                .addHeader("X-Consumer-ID", "android")
                .url(originalRequest.url.newBuilder().build())
                .build()
            chain.safeProceed(newRequest)
        }
        .apply { flipperHttpLoggingInterceptor?.let { addInterceptor(it) } }
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .build()
}
