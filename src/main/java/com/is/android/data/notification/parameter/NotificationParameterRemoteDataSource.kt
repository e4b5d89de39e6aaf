/*
 * Reads and saves notification parameters for the current network through InstantCoreService,
 * returning a Result instead of throwing. Each public method wraps a private request method. The
 * request method checks the HTTP response. The public wrapper catches anything thrown, logs it and
 * turns it into Result.Error holding a NetworkCallException. Both calls pass network.id, so the id
 * in effect at call time picks which network's settings are read or written.
 */
package com.`is`.android.data.notification.parameter

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import com.`is`.android.data.notification.parameter.model.NotificationParameterItem
import com.`is`.android.data.notification.parameter.model.toNotificationItem
import com.`is`.android.data.remote.InstantCoreService
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

class NotificationParameterRemoteDataSource(
    private val service: InstantCoreService,
    private val network: AppNetworkManager,
) {

    suspend fun loadNotifications(): Result<List<NotificationParameterItem>> {
        return try {
            requestNotifications()
        } catch (exception: Exception) {
            Timber.w(exception)
            // Gson parse failures are also reported through Timber.parser, tagged with the
            // expected type name.
            if (exception is JsonParseException) {
                val type = List::class.simpleName!!
                Timber.parser(
                    type,
                    "Parsing failed",
                    exception
                )
            }
            // Timeouts, refused connections and unknown hosts all count as no connectivity and get
            // a localized string, which needs a Context from Koin's global container; a failing
            // lookup throws out of this catch block uncaught.
            val errorMessage = when (exception) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException,
                -> GlobalContext.get().get<Context>()
                    .getString(R.string.error_network_not_connected)
                else -> "Unable to load notifications"
            }
            Result.Error(NetworkCallException(errorMessage, exception))
        }
    }

    private suspend fun requestNotifications(): Result<List<NotificationParameterItem>> {
        val response = service.getNotificationsParametersAsync(network.id)
        return if (response.isSuccessful) {
            // A successful response with a null body yields an empty list, not an error.
            Result.Success(response.body()?.map { it.toNotificationItem() }.orEmpty())
        } else {
            // Non-2xx responses come back as Result.Error without throwing, so they skip the
            // logging in loadNotifications.
            Result.Error(IOException("Error getting notifications ${response.code()} ${response.message()}"))
        }
    }

    suspend fun updateNotification(notificationItems: List<NotificationParameterItem>): Result<Unit> {
        return try {
            requestUpdateNotification(notificationItems)
        } catch (exception: Exception) {
            Timber.w(exception)
            if (exception is JsonParseException) {
                val type = Unit::class.simpleName!!
                Timber.parser(
                    type,
                    "Parsing failed",
                    exception
                )
            }
            val errorMessage = when (exception) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException,
                -> GlobalContext.get().get<Context>()
                    .getString(R.string.error_network_not_connected)
                else -> "Unable to load notifications"
            }
            Result.Error(NetworkCallException(errorMessage, exception))
        }
    }

    private suspend fun requestUpdateNotification(notificationItems: List<NotificationParameterItem>): Result<Unit> {
        val response = service.updateNotificationItemsAsync(
            network.id,
            notificationItems,
        )
        return if (response.isSuccessful) {
            Result.Success(Unit)
        } else {
            // Failure responses go to parseError with a bare IOException, and the Result it
            // returns is passed through.
            response.parseError(IOException())
        }
    }
}
