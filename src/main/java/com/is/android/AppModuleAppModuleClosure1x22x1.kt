/*
 * Builds the image loader's HTTP client, getting the Application from the Koin scope it was given.
 */
package com.`is`.android

import coil.util.CoilUtils
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

/**
 * The image loader's own HTTP client, with Coil's disk cache in the app's cache directory.
 */
internal class AppModuleAppModuleClosure1x22x1(private val scope: Scope) : () -> OkHttpClient {
    /**
     * Every call builds a new client and a new cache object.
     */
    override fun invoke(): OkHttpClient = OkHttpClient.Builder()
        .cache(CoilUtils.createDefaultCache(scope.androidApplication()))
        .build()
}
