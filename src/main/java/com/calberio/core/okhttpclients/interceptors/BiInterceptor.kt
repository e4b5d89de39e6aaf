/*
 * Adds app, session and, when available, user-location headers to every outgoing request, then
 * passes the rebuilt request on through safeProceed. The location client is looked up in Koin's
 * root scope on each call rather than injected, so the location header is left out whenever no
 * client is registered.
 */
package com.calberio.core.okhttpclients.interceptors

import com.calberio.core.data.session.UserSession
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.repository.core.util.safeProceed
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.Koin

class BiInterceptor(private val koin: Koin, private val userSession: UserSession) : Interceptor {

    companion object {
        const val SESSION_HEADER = "Session-Id"
        const val INSTANCE_HEADER = "Application-Id"
        const val USER_LOCATION_HEADER = "User-Location"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.request().newBuilder().let { builder ->
            addLocationHeader(builder)
            // addHeader appends rather than replaces, so a request that already carries one of
            // these headers ends up with two values for it.
            builder.addHeader(INSTANCE_HEADER, userSession.getAppId())
            builder.addHeader(SESSION_HEADER, userSession.sessionId)
            builder.build()
        }.toShardRequest(chain)
    }

    private fun Request.toShardRequest(chain: Interceptor.Chain): Response {
        return chain.safeProceed(this)
    }

    private fun addLocationHeader(builder: Request.Builder) {
        // The value is latitude;longitude, for example 48.85;2.35. It is skipped when no client is
        // registered or the client returns no last position.
        koin.scopeRegistry.rootScope.getOrNull<FusedLocationClient>()?.getFastLastPositionNoBounds()?.let { position ->
            builder.addHeader(USER_LOCATION_HEADER, "${position.latitude};${position.longitude}")
        }
    }
}
