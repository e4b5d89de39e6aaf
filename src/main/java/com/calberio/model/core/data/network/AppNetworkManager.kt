/*
 * Keeps a replaceable network, and id always reads the id of the current network.
 */
package com.calberio.model.core.data.network

interface AppNetworkManager {
    var network: AppNetwork
    val id: Int
        get() = network.id
}
