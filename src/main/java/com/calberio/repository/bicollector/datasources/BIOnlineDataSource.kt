/*
 * Sends tag batches over the network and turns every failure into a Result.Error. sendBatch calls
 * the service with the current network id and parses the Retrofit response. Any exception thrown
 * on the way is logged and mapped to a NetworkCallException. Connection failures get a localized
 * message, and all other failures get a fixed one.
 */
package com.calberio.repository.bicollector.datasources

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.bicollector.api.BIService
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parse
import com.calberio.webservice.bicollector.BIRequest
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

class BIOnlineDataSource(
    private val networkManager: AppNetworkManager,
    private val service: BIService
){
    suspend fun sendBatch(request: List<BIRequest>): Result<Unit> {
        return try {
            executeSendBatch(request)
        } catch (e: Exception) {
            parseSendBatchOnFailure(e)
        }
    }

    private suspend fun executeSendBatch(request: List<BIRequest>): Result<Unit> {
        val response = service.sendBatch(networkManager.id, request)
        return response.parse()
    }

    private fun parseSendBatchOnFailure(e: Exception): Result<Unit> {
        Timber.w(e)

        // JSON parse failures are also written to the parser log under the Unit type name, then
        // mapped like any other error.
        if (e is JsonParseException) {
            val type = "${Unit::class.simpleName}"
            Timber.parser(type, "Parsing failed", e)
        }

        // Timeouts, refused connections and unresolved hosts all count as having no connectivity.
        val isConnectionFailure =
            e is SocketTimeoutException || e is ConnectException || e is UnknownHostException

        return if (isConnectionFailure) {
            // The Context comes from the global Koin container, so Koin must already be started
            // when a connection failure is handled.
            GlobalContext.get().get<Context>().run {
                Result.Error(
                    exception = NetworkCallException(
                        message = getString(R.string.error_network_not_connected),
                        cause = e
                    )
                )
            }
        } else {
            // Both branches produce a NetworkCallException, so the repository keeps the tags for a
            // retry whenever an exception is thrown.
            Result.Error(
                exception = NetworkCallException(
                    message = "No response/Failed to send tags",
                    cause = e
                )
            )
        }
    }
}
