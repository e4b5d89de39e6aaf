/*
 * Keeps the last successfully loaded list of ridesharing notifications in memory and serves it,
 * fetching from the remote source when asked or when nothing is cached yet. Only loadNotifications
 * writes the cache, so an error result leaves any earlier list in place. The read and archive
 * calls go straight to the remote source and do not change the cached list.
 */
package com.calberio.repository.ridesharing.data.notifications

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.domain.notification.Notification

class RidesharingNotificationRepository ( private val remoteDataSource: RidesharingNotificationRemoteDataSource) {

    /**
     * Stays null until the first successful load, and an empty list still counts as cached.
     */
    private var lastNotificationItems: List<Notification>? = null
    suspend fun getNotifications(fetch: Boolean): Result<List<Notification>> {
        if (fetch) {
            return loadNotifications()
        }
        val cache = getNotificationsCache()
        // With fetch false and no cache yet, this falls back to a remote load.
        return cache ?: loadNotifications()
    }

    private fun getNotificationsCache(): Result<List<Notification>>? {
      return  lastNotificationItems?.let {
          Result.Success(it)
        }
    }


    suspend fun loadNotifications(): Result<List<Notification>> {
        val result = remoteDataSource.loadNotifications()
        return when (result) {
            is Result.Error -> result
            is Result.Success -> {
                // Items that fail the cast are logged and dropped
                val notifications = result.data.mapNotNull {
                    try {
                        it as Notification
                    }catch (e : Exception) {
                        Timber.parser(Notification::class.simpleName ?: "Unknown", it, e)
                        null
                    }
                }
                // Overwrites the cache even when every item was dropped, so later cached reads
                // return an empty list.
                lastNotificationItems = notifications
                Result.Success(notifications)
            }
        }
    }

    suspend fun readNotifications(): Result<Unit> {
        return remoteDataSource.readNotifications()
    }

    suspend fun readNotification(id: String): Result<Unit> {
        return remoteDataSource.readNotification(id)
    }

    suspend fun archiveNotification(id: String): Result<Unit> {
        return remoteDataSource.archiveNotification(id)
    }

}
