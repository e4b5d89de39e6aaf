/*
 * Contract for a suspendable task that carries a priority and a flag saying whether it may fail.
 */
package com.calberio.feature.interop.instantbase

interface ConfigurationTask {
    val canFail: Boolean
    val priority: Int
    suspend fun run()
}
