/*
 * An OkHttp interceptor that adds an Authorization header to requests classed as TOKEN. The
 * constructor starts collecting the cached user token stream and, when the use_public_token
 * resource is true, the public token stream, on IO-dispatcher scopes. The latest emissions go into
 * two mutable fields. intercept blocks its thread while signing, then hands the result to
 * safeProceed. Signing prefers the user token and falls back to the app token; while a field is
 * still null, that token is skipped.
 */
package com.calberio.core.okhttpclients.interceptors

import android.content.res.Resources
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.StoreRequest
import com.calberio.core.R
import com.calberio.core.utilities.option.orNull
import com.calberio.log.Timber
import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.api.AuthorizationType
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.local
import com.calberio.repository.core.util.safeProceed
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.sharedextensions.fresh
import com.`is`.android.sharedextensions.onEachData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor(
    private val resources: Resources,
    private val repository: TokenRepository,
    dispatcherProvider: CoroutinesDispatcherProvider,
) : Interceptor {

    /**
     * Written by the collector coroutine and read on OkHttp threads; null until the first cached
     * emission, so early requests get no user token.
     */
    private var userToken: UserToken? = null
    private var appToken: AppToken? = null

    init {

        repository.userToken.stream(StoreRequest.cached(local(), refresh = false))
            .onEachData {
                userToken = it.orNull()
            }
            .launchIn(CoroutineScope(dispatcherProvider.io))

        if (resources.getBoolean(R.bool.use_public_token)) {
            repository.publicToken.stream(StoreRequest.cached(Unit, refresh = false))
                .onEachData {
                    appToken = it
                }
                .launchIn(CoroutineScope(dispatcherProvider.io))
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking bridges the synchronous Interceptor API to signing, which may suspend for a
        // network refresh.
        val signedRequest = runBlocking {
            signedRequest(chain.request())
        }

        return chain.safeProceed(
            signedRequest
        )
    }

    internal suspend fun signedRequest(request: Request): Request {
        val authType = AuthorizationType.fromRequest(request)
        return when (authType) {
            AuthorizationType.TOKEN -> {
                signWithUserOrAppToken(request)
            }
            // Requests classed as NONE pass through untouched.
            AuthorizationType.NONE -> {
                request
            }
        }
    }

    // Tokens expiring within the next 60 seconds are refreshed before use; on any failure the request is left unsigned.
    private suspend fun signWithUserOrAppToken(request: Request): Request {
        return runCatching {
            request.newBuilder().apply {
                var userSign = false
                if (userToken != null) {
                    // The local copy keeps one snapshot for the checks below, since the collector
                    // may replace the field meanwhile.
                    val userToken = userToken!!
                    Timber.d("Current Time : ${System.currentTimeMillis()}")
                    Timber.d("User token expiration date : ${userToken.expiresAt}")
                    // The expiry is compared in whole seconds. Example: with expiresAt 1000, the
                    // cached token is used up to second 940 and refreshed from 941.
                    if (System.currentTimeMillis() / 1000 <= userToken.expiresAt - 60) {
                        header(
                            name = "Authorization",
                            value = "${userToken.tokenType} ${userToken.accessToken}"
                        )
                        userSign = true
                    } else {
                        // If the refresh yields null, userSign stays false, so the app token
                        // branch can still sign the request.
                        val newToken = repository.userToken.fresh(userToken.refreshToken).orNull()
                        if (newToken != null) {
                            header(
                                name = "Authorization",
                                value = "${newToken.tokenType} ${newToken.accessToken}"
                            )
                            userSign = true
                        }
                    }
                }
                if (!userSign && appToken != null && resources.getBoolean(R.bool.use_public_token)) {
                    val appToken = appToken!!
                    if (System.currentTimeMillis() / 1000 <= appToken.expiresAt - 60) {
                        header(
                            name = "Authorization",
                            value = "${appToken.tokenType} ${appToken.accessToken}"
                        )
                    } else {
                        // Unlike the user path, the result is not null-checked; if this call
                        // throws, runCatching returns the original request.
                        val newToken = repository.publicToken.fresh()
                        header(
                            name = "Authorization",
                            value = "${newToken.tokenType} ${newToken.accessToken}"
                        )
                    }
                }
            }.build()
        }.getOrElse {
            request
        }
    }
}
