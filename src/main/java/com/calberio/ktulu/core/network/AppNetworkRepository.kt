/*
 * Declares a suspending source that yields a flow of network results wrapped in Response.
 */
package com.calberio.ktulu.core.network

import com.calberio.ktulu.core.model.network.AppNetwork
import com.calberio.ktulu.shared.model.Response

import kotlinx.coroutines.flow.Flow

interface AppNetworkRepository {
    suspend fun get(): Flow<Response<AppNetwork>>
}
