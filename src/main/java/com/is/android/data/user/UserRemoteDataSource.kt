/*
 * Calls the v1 unread-notifications endpoint once per call. A 2xx body is mapped through
 * toUnreadNotifications into Success. A refused status or an empty body becomes Error with the
 * HTTP code. A thrown exception becomes a logged Error without one.
 */
package com.`is`.android.data.user

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.data.remote.InstantCoreV1Service
import com.`is`.android.data.user.model.UnreadNotificationCount
import com.`is`.android.data.user.model.toUnreadNotifications
import java.io.IOException

/**
 * Reads the user's unread notification count; failures come back as Result.Error.
 */
class UserRemoteDataSource(private val instantCoreV1Service: InstantCoreV1Service) {

    suspend fun loadNotificationCount(): Result<UnreadNotificationCount> = try {
        val response = instantCoreV1Service.getUnreadNotificationCount()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Result.Success(body.toUnreadNotifications())
        } else {
            Result.Error(IOException("Error getting the notification count ${response.code()} ${response.message()}"), response.code())
        }
    } catch (e: Exception) {
        // The exception is logged and then returned, so no exception leaves the function.
        Timber.w(e)
        Result.Error(e)
    }
}
