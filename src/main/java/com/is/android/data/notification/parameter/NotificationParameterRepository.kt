/*
 * Keeps an in-memory copy of the notification parameters last loaded remotely and uses it to send
 * complete sets on update. A load replaces the cache only on success. An update merges the
 * caller's items into the cache by feature and sends the merged list, leaving the cache unchanged.
 * Call loadNotificationItems first, because with an empty cache only the passed items are sent.
 */
package com.`is`.android.data.notification.parameter

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.data.notification.parameter.model.NotificationParameterItem

class NotificationParameterRepository(
    private val remoteDataSource: NotificationParameterRemoteDataSource,
) {
    private val localNotificationItems: MutableList<NotificationParameterItem> = mutableListOf()

    suspend fun loadNotificationItems(): Result<List<NotificationParameterItem>> {
        val result = remoteDataSource.loadNotifications()
        when (result) {
            is Result.Success -> setNotificationItems(result.data)
            is Result.Error -> Timber.w(result.exception.cause, result.exception.localizedMessage)
        }
        return result
    }

    private fun setNotificationItems(notificationItems: List<NotificationParameterItem>) {
        localNotificationItems.clear()
        localNotificationItems.addAll(notificationItems)
    }

    suspend fun updateNotificationItems(notificationItems: List<NotificationParameterItem>): Result<Unit> =
        updateNotificationItemsInternal(notificationItems)

    private suspend fun updateNotificationItemsInternal(notificationItems: List<NotificationParameterItem>): Result<Unit> {
        return remoteDataSource.updateNotification(
            localNotificationItems
                .filter { feature -> notificationItems.none { it.feature == feature.feature } } +
                    notificationItems
        ).also {
            if (it is Result.Error) {
                Timber.w(it.exception.cause, it.exception.localizedMessage)
            }
        }
    }
}
