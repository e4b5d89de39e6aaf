/*
 * Builds the OkHttpClient for calls made without a token. It keeps the default client's basic and
 * Bi interceptors, logging and timeouts, but has no token interceptor and no authenticator, so a
 * 401 goes back to the caller unchanged.
 */
package com.calberio.core.okhttpclients

import com.calberio.core.okhttpclients.interceptors.BiInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

const val PUBLIC = "public"

fun PublicOkHttpClient(
    flipperHttpLoggingInterceptor: Interceptor?,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    basicInterceptor: BasicInterceptor,
    biInterceptor: BiInterceptor
): OkHttpClient {
    val builder = OkHttpClient.Builder()
        .addInterceptor(basicInterceptor)
        .addInterceptor(biInterceptor)
        .addNetworkInterceptor(httpLoggingInterceptor)

    // Placed after the Bi interceptor, so it runs last among the application interceptors and sees
    // the headers already added.
    flipperHttpLoggingInterceptor?.let { builder.addInterceptor(it) }

    return builder
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
}
