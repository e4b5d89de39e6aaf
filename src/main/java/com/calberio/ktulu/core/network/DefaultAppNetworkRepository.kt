/*
 * Builds the network from the constructor id without any request; each collection of the flow
 * emits one success, then completes.
 */
package com.calberio.ktulu.core.network

import com.calberio.ktulu.core.model.network.AppNetwork
import com.calberio.ktulu.shared.model.Response

import io.ktor.client.HttpClient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DefaultAppNetworkRepository(
    private val httpClient: HttpClient,
    private val networkId: Int
) : AppNetworkRepository {

    override suspend fun get(): Flow<Response<AppNetwork>> = flow {
        // No Loading or Error is ever emitted here.
        emit(Response.Success(AppNetwork(networkId)))
    }
}
