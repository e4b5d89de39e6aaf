/*
 * Abstracts push topic subscription and a suspending device-token lookup that may return null.
 */
package com.calberio.messaging

interface Messaging {
    fun subscribeToTopic(topic: String)
    fun unsubscribeFromTopic(topic: String)
    suspend fun getToken(): String?
}
