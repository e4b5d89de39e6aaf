/*
 * Receives service lifecycle, new-token and message callbacks forwarded by a push service;
 * onDestroy defaults to doing nothing.
 */
package com.calberio.messaging

import android.app.Service

interface MessagingListener {
    fun onCreate(context: Service)
    fun onNewToken(token: String)
    fun onMessageReceived(message: RemoteMessage)
    fun onDestroy(context: Service) {}

    /**
     * These data-map keys let FcmListenerService route messages to Airship, Mixpanel or Batch
     * instead of this listener.
     */
    companion object {
        const val AIRSHIP_KEY = "com.urbanairship.metadata"
        const val MIXPANEL_KEY = "mp_message"
        const val BATCH_KEY = "com.batch"
    }
}
