package com.calberio.core.data.notification

import android.app.NotificationChannel

/**
 * Simple interface to build and return a [NotificationChannel]
 */
interface NotificationChannelBuilderInterface {
    /**
     * create() calls this once per builder and registers the returned channel as is.
     */
    fun createChannel(): NotificationChannel
}
