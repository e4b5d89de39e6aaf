/*
 * Suspendable log-event contract whose extra string data map defaults to empty.
 */
package com.calberio.feature.interop.islogger

interface ISLogEventUseCase {
    suspend operator fun invoke(
        serviceName: String,
        message: String,
        level: String,
        logger: String,
        data: Map<String, String> = emptyMap()
    )
}
