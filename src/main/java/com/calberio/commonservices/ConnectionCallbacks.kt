package com.calberio.commonservices

import android.os.Bundle

/**
 * Listener for connected, suspended, or reconnected state. These methods will be invoked on the UI thread.
 */
interface ConnectionCallbacks {
    /**
     * Called when the client is connected to the connected service (if there is one) and ready for use. This may deliver connection info to clients who connect using opportunistic APIs like [isConnected].
     * @param connectionHint The connection hint, or null.
     */
    fun onConnected(connectionHint: Bundle?)

    /**
     * Called when the client is temporarily in a disconnected state. This can happen if there is a problem with the remote service (e.g. a crash or resource problem causes it to be killed by the system) or if there is a problem with the connection such as a network disconnection. If there is connection or resource failure, and the service was

     * opportunistically connected, the service will be reconnected automatically once the problem is resolved. If existing resources are lost, (e.g. an unresponsive service is killed and removed), those resources are gone. If the system is trying to re-establish the connection when the resources are re-initialized it must verify that the old resources still exist. If the resources are still up and healthy, the connection can continue normally using those resources; otherwise, they should be re-initialized. If a large number of errors (such as network failures or something else) prohibit the client from re-establishing the connection, the onConnectionFailed callback occurs to allow the client to handle the error appropriately. If a remote service dies or a network connection is lost, the system automatically re-connects. Until the creation of the new service connection is complete, the service returns a binding to a [DeadObjectException] which can be caught.
     * If a client is running after [onConnected] is called, it may continue to run. When the connection is stable, the client can resume normal operation. Alternatively, the client can choose to disconnect the connection client; additional requests will be queued and sent after the client is disconnected.
     * @param cause The reason for the disconnection. Defined by constants [CAUSE_SERVICE_DISCONNECTED] and [CAUSE_NETWORK_LOST].
     */
    fun onConnectionSuspended(cause: Int)

    /**
     * These causes are plain Int constants, not an enum. Implementations of onConnectionSuspended
     * should treat any other value as an unknown cause.
     */
    companion object {
        /**
         * Disconnected cause constant: the connected service is killed or otherwise disconnected and needs to be reconnected.
         */
        const val CAUSE_SERVICE_DISCONNECTED = 1

        /**
         * Disconnected cause constant: the network connection was lost.
         */
        const val CAUSE_NETWORK_LOST = 2
    }
}
