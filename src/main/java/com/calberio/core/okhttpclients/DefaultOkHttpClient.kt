/*
 * Builds the OkHttpClient for authenticated calls. The basic, Bi and token interceptors run on
 * each request in the order they are added, and the logging network interceptor sees the final
 * request as sent. TokenAuthenticator is called on 401 responses to decide whether to retry with a
 * refreshed token.
 */
package com.calberio.core.okhttpclients

import com.calberio.core.okhttpclients.interceptors.BiInterceptor
import com.calberio.core.okhttpclients.interceptors.TokenAuthenticator
import com.calberio.core.okhttpclients.interceptors.TokenInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

fun DefaultOkHttpClient(
    flipperHttpLoggingInterceptor: Interceptor?,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    tokenAuthenticator: TokenAuthenticator,
    basicInterceptor: BasicInterceptor,
    biInterceptor: BiInterceptor,
    tokenInterceptor: TokenInterceptor
): OkHttpClient {
    val builder = OkHttpClient.Builder()
        .addInterceptor(basicInterceptor)
        .addInterceptor(biInterceptor)
        .addInterceptor(tokenInterceptor)
        .addNetworkInterceptor(httpLoggingInterceptor)

    // Added after the other application interceptors, so it runs last among them and sees the
    // headers they set; when it is null, no extra logging is attached.
    flipperHttpLoggingInterceptor?.let { builder.addInterceptor(it) }

    return builder
        .authenticator(tokenAuthenticator)
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
}
