package com.`is`.android

import okhttp3.OkHttpClient
import org.koin.core.scope.Scope

/**
 * The image loader's HTTP client, taken from Koin when Coil first needs it: images go through the
 * app's own client and its interceptors.
 */
internal class AppModuleAppModuleClosure1x22x1(private val scope: Scope) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = scope.get()
}
