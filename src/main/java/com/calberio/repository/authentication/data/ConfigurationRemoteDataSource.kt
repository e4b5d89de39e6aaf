/*
 * Fetches authentication options and turns any exception into a Result.Error instead of letting it
 * propagate. Timeouts, refused connections and unknown hosts get a localized not-connected
 * message; anything else gets a fixed message.
 */
package com.calberio.repository.authentication.data

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.authentication.webservice.data.config.ConfigurationResponse
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.repository.authentication.api.ConfigurationService
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

internal class ConfigurationRemoteDataSource(
    private val service: ConfigurationService
) {

    suspend fun getOptions(): Result<ConfigurationResponse> {
        return try {
            executeFetchConfig()
        } catch (t: Exception) {
            Timber.w(t)
            // Parse failures are logged a second time to the parser log, tagged with the response
            // class name.
            if (t is JsonParseException) {
                val tag = ConfigurationResponse::class.simpleName!!
                Timber.parser(tag, "Parsing failed", t)
            }

            val message =
                when (t) {
                    is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                        // The Context comes from the global Koin container, so Koin must be
                        // started before a network error reaches this branch.
                        val context: Context = GlobalContext.get().get()
                        context.getString(R.string.error_network_not_connected)
                    }
                    else -> "Failed to fetch config options"
                }

            // The original exception is kept as the cause, so callers can still inspect its type.
            Result.Error(NetworkCallException(message, t))
        }
    }

    private suspend fun executeFetchConfig(): Result<ConfigurationResponse> =
        service.fetchOptions().parse()

}
