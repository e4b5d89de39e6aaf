/*
 * Holds a network's integer id as a value with structural equality.
 */
package com.calberio.ktulu.core.model.network

data class AppNetwork(
    val id: Int
)
