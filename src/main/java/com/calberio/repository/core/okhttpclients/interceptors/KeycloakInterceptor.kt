/*
 * Adds an Authorization header to each request using the stored token from get(), switching to
 * fresh() when that token is near expiry. The call blocks until the token is ready. If either step
 * throws, the request proceeds without that header being set.
 */
package com.calberio.repository.core.okhttpclients.interceptors

import com.calberio.log.Timber
import com.calberio.repository.core.data.keycloak.KeycloakRepository
import com.calberio.repository.core.util.safeProceed
import com.`is`.android.sharedextensions.fresh
import com.`is`.android.sharedextensions.get
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class KeycloakInterceptor(private val keycloakRepository: KeycloakRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()

        runBlocking {
            try {
                var token = keycloakRepository.appToken.get()
                // expiresAt is compared in seconds with a 60-second margin; with expiresAt 1000, a
                // clock reading of 941 s or later triggers the refresh.
                if (System.currentTimeMillis() / 1000 > token.expiresAt - 60) {
                    token = keycloakRepository.appToken.fresh()
                }
                requestBuilder.header("Authorization", "${token.tokenType} ${token.accessToken}")
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
        val request = requestBuilder.build()
        return chain.safeProceed(request)
    }
}
