/*
 * Callback contract with one operation, closeRocket, for implementers to handle.
 */
package com.calberio.core.feature.rocket

interface RocketExternalAction {

    fun closeRocket()
}
