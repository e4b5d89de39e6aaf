package com.calberio.feature.interop.instantbase.alerting

/**
 * Suspends while the subscriber is created; callers get only its identifier string back.
 */
interface AlertingManagerInterop {
    /** Creates a Subscriber and returns the "UUID"*/
    suspend fun createSubscriber(): String
}
