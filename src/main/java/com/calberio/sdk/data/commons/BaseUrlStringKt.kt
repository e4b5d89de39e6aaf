/*
 * Builds Retrofit service proxies for an interface type T from either a BaseUrlString or a raw URL
 * string, pairing the caller's OkHttpClient with the Gson setup from createJsonConverterFactory.
 */
@file:JvmName("BaseUrlStringKt")

package com.calberio.sdk.data.commons

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date

inline fun <reified T> createWebService(
    okHttpClient: OkHttpClient,
    url: BaseUrlString
): T {
    // A new Retrofit instance is built on every call, and Retrofit rejects a base URL whose path
    // does not end in a slash.
    val retrofit = Retrofit.Builder()
        .baseUrl(url.url)
        .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
        .client(okHttpClient)
        .build()
    return retrofit.create(T::class.java)
}

inline fun <reified T> createWebService(
    okHttpClient: OkHttpClient,
    url: String
): T {
    val retrofit = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
        .client(okHttpClient)
        .build()
    return retrofit.create(T::class.java)
}

fun createJsonConverterFactory(): Gson {
    // A Date adapter with the same pattern is taken from a separate Gson and wrapped in nullSafe,
    // so a JSON null date maps to null instead of reaching the format parser.
    val adapter = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SZ").create()
        .getAdapter(Date::class.java)
    val gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, adapter.nullSafe())
        .enableComplexMapKeySerialization()
        .setLenient()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SZ")
        .setPrettyPrinting()
        .setVersion(1.0)
        .create()
    return gson
}
