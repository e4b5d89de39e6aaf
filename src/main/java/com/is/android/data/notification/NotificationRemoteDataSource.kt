/*
 * Fetches the notifications for the current network and turns every outcome into a Result.
 * loadNotifications wraps requestNotifications, which calls the service with network.id and maps
 * the response body to NotificationItem values. Any exception thrown along the way is logged and
 * returned as a Result.Error that holds a NetworkCallException.
 */
package com.`is`.android.data.notification

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import com.`is`.android.data.notification.model.NotificationItem
import com.`is`.android.data.notification.model.toNotificationItem
import com.`is`.android.data.remote.InstantCoreService
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

class NotificationRemoteDataSource(private val service: InstantCoreService, private val network: AppNetworkManager) {


    suspend fun loadNotifications(): Result<List<NotificationItem>> {
        return try {
            requestNotifications()
        } catch (e: Exception) {
            Timber.w(e)

            // A parse failure gets an extra parser log entry on top of the warning above.
            if (e is JsonParseException) {
                Timber.parser(List::class.simpleName!!, "Parsing failed", e)
            }

            // A timeout, a refused connection or an unresolved host counts as offline and gets the
            // localized not-connected message from the app Context. Any other error gets a fixed
            // message.
            val isOffline: Boolean = e is SocketTimeoutException || e is ConnectException || e is UnknownHostException

            Result.Error(
                    NetworkCallException(
                             message = if (isOffline) GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected) else "Unable to load notifications",
                            cause = e
                    )
            )
        }
    }

    private suspend fun requestNotifications(): Result<List<NotificationItem>> {

        val response = service.getNotificationsAsync(network.id)

        return if (response.isSuccessful) {
            // A successful response with a null body gives an empty list.
            Result.Success(response.body()?.map {
                it.toNotificationItem()
            } ?: emptyList())
        } else {
            // A non-successful response goes to parseError together with an IOException that
            // carries the HTTP code and message.
            response.parseError(IOException("Error getting notifications ${response.code()} ${response.message()}"))
        }
    }
}
