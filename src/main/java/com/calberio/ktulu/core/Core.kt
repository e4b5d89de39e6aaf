/*
 * Builds a new repository on every call, resolving the HttpClient and the Int qualified
 * "NETWORK_ID" through Koin. Both repositories take those same two dependencies. Koin's get throws
 * if either one has no definition.
 */
package com.calberio.ktulu.core

import com.calberio.ktulu.core.network.AppNetworkRepository
import com.calberio.ktulu.core.network.DefaultAppNetworkRepository
import com.calberio.ktulu.core.usefullink.DefaultUsefulLinkRepository
import com.calberio.ktulu.core.usefullink.UsefulLinkRepository
import com.calberio.ktulu.shared.CustomKoinComponent
import io.ktor.client.HttpClient
import org.koin.core.component.get
import org.koin.core.qualifier.named

object Core : CustomKoinComponent() {
    fun appNetworkRepository(): AppNetworkRepository =
        DefaultAppNetworkRepository(get<HttpClient>(), get<Int>(named("NETWORK_ID")))

    fun usefulLinkRepository(): UsefulLinkRepository =
        DefaultUsefulLinkRepository(get<HttpClient>(), get<Int>(named("NETWORK_ID")))
}
