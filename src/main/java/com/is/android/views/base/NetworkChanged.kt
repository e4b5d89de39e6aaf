/*
 * Callback reporting whether network connectivity is currently available to listeners.
 */
package com.`is`.android.views.base

interface NetworkChanged {
    fun onNetworkChanged(hasConnectivity: Boolean)
}
