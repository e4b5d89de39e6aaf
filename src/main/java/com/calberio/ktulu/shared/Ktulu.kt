package com.calberio.ktulu.shared

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * [Ktulu] - Provides centralized Koin initialization for SDK.
 */
public object Ktulu {

    /**
     * Initialize Koin with shared dependencies
     *
     * @param httpClient HTTP client shared with SDKs
     * @param networkId Network Id
     * @param withLog enable logging
     */
    public fun init(
        httpClient: HttpClient,
        networkId: Int,
        withLog: Boolean,
    ) {
        // Each call replaces the previous application, so components created later see only the
        // newest client and network id.
        KtuluKoinContext.koinApp = koinApplication {
            if (withLog) {
                printLogger()
            }
            modules(
                module {
                    single { httpClient }
                    // Registered under the "NETWORK_ID" qualifier so an Int lookup needs that name
                    // to find it.
                    single(qualifier = named("NETWORK_ID")) { networkId }
                }
            )
        }
    }
}
