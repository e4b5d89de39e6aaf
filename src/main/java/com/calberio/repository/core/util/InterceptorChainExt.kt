/*
 * Wraps OkHttp chain proceeding so that any thrown Throwable yields a synthetic HTTP 503 response
 * instead of propagating.
 */
package com.calberio.repository.core.util

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Safe http call proceeding
 */
fun Interceptor.Chain.safeProceed(request: Request): Response = try {
    proceed(request)
} catch (e: Throwable) {
    // The exception message becomes the status message, and the body is an empty JSON object.
    Response.Builder()
        .request(request)
        .protocol(Protocol.HTTP_1_1)
        .code(503)
        .message(e.message.toString())
        .body(
            "{}".toResponseBody(null)
        )
        .build()
}
