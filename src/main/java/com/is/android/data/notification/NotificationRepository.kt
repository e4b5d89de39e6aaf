/*
 * Keeps the last successfully loaded notification list in memory for five minutes.
 * getNotifications serves that cache while it is fresh and reloads once it is stale, while
 * fetchNotifications always reloads.
 */
package com.`is`.android.data.notification

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.notification.model.NotificationItem

class NotificationRepository(private val remoteDataSource: NotificationRemoteDataSource) {

    private var lastNotificationItems: List<NotificationItem>? = null
    private var lastNotificationItemsUpdate: Long = 0

    suspend fun getNotifications(): List<NotificationItem> {
        // Example: a load at t=0 is reused until t=300000 ms, and after that the remote source is
        // queried again. The timestamp starts at 0, so the first call always loads.
        return if (lastNotificationItemsUpdate < System.currentTimeMillis() - NOTIFICATION_ITEM_UPDATE_THRESHOLD) {
            loadNotifications()
        } else {
            lastNotificationItems ?: loadNotifications()
        }
    }

    suspend fun fetchNotifications(): List<NotificationItem> {
        return loadNotifications()
    }

    /**
     * A failed load returns an empty list and leaves the cache and its timestamp unchanged, so the
     * next call tries again.
     */
    private suspend fun loadNotifications(): List<NotificationItem> {
        return when(val result = remoteDataSource.loadNotifications()) {
            is Result.Success -> {
                setLastNotificationsItems(result.data)
                result.data
            }
            else -> emptyList()
        }
    }

    private fun setLastNotificationsItems(items: List<NotificationItem>) {
        lastNotificationItems = items
        lastNotificationItemsUpdate = System.currentTimeMillis()
    }

    companion object {
        private const val NOTIFICATION_ITEM_UPDATE_THRESHOLD: Int = 5 * 60 * 1000 // 5 min
    }
}
