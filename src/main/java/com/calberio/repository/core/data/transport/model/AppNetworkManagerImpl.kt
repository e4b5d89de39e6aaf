package com.calberio.repository.core.data.transport.model

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.data.network.AppNetworkResponse
import com.calberio.repository.core.data.network.toAppNetwork
import com.calberio.repository.core.data.transport.NetworkRepository

class AppNetworkManagerImpl(
    repository: NetworkRepository
) : AppNetworkManager {
    /**
     * Declared lateinit but assigned in init, so it can be read as soon as the constructor
     * returns.
     */
    override lateinit var network: AppNetwork

    init {
        // Requires localNetwork to be an AppNetworkResponse, otherwise construction throws
        // ClassCastException; the value is read only once, here.
        network = (repository.localNetwork as AppNetworkResponse).toAppNetwork()
    }

    /**
     * Overwrites the network taken from the repository at construction.
     */
    fun updateCurrentNetwork(network: AppNetwork) {
        this.network = network
    }
}
