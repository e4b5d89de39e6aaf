/*
 * Wraps the ridesharing service's notification endpoints in suspend calls that return Result
 * values instead of raw HTTP responses. Each call returns Result.Success on a successful response
 * and otherwise hands the response to parseError. Only loading the list catches exceptions and
 * turns them into a Result.Error carrying a NetworkCallException; exceptions thrown by the read,
 * read-all and archive calls reach the caller.
 */
package com.calberio.repository.ridesharing.data.notifications

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.repository.ridesharing.api.RidesharingService
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import com.`is`.android.domain.notification.Notification
import com.`is`.android.tools.Tools

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.GlobalContext

class RidesharingNotificationRemoteDataSource (private val service: RidesharingService) {

    /**
     * Timeouts, refused connections and unresolved hosts get the localized not-connected string,
     * which needs Koin started so GlobalContext can supply a Context; any other exception gets the
     * fixed default message.
     */
    suspend fun loadNotifications(): Result<List<Notification>> {
        val defaultErrorMessage = "Unable to load notifications"
        try {
            return requestNotifications()

        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                // JSON parse failures are also logged through Timber.parser, tagged with the
                // simple name of List.
                Timber.parser(List::class.simpleName!!, "Parsing failed", e)
            }
            // Connectivity failures get a localized "not connected" message
            val isNetworkError = e is SocketTimeoutException || e is ConnectException || e is UnknownHostException
            return Result.Error(
                NetworkCallException(
                    if (isNetworkError) {
                        GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    } else defaultErrorMessage,
                    e
                )
            )

        }
    }

    private suspend fun requestNotifications():Result<List<Notification>>{
        val response = service.getRidesharingNotifications()
        // The body is asserted non-null, so a successful response without a body throws here and
        // loadNotifications reports it with the default message.
        return if (response.isSuccessful) Result.Success(response.body()!!)
        else response.parseError(IOException("Error getting notifications ${response.code()} ${response.message()}"))
    }

    suspend fun readNotifications(): Result<Unit> {
        // The read endpoints take a request body, so an empty one is sent; archiving sends none.
        val body = Tools.emptyBody()
        val response = service.readAllNotifications(body)
        return if (response.isSuccessful) Result.Success(Unit) else response.parseError()
    }

    suspend fun readNotification(id: String): Result<Unit> {
        val body = Tools.emptyBody()
        val response = service.readNotification(id, body)
        return if (response.isSuccessful) Result.Success(Unit) else response.parseError()
    }

    suspend fun archiveNotification(id: String): Result<Unit> {
        val response = service.archiveNotification(id)
        return if (response.isSuccessful) Result.Success(Unit) else response.parseError()
    }
}
