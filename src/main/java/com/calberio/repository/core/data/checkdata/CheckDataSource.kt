/*
 * Runs the check data call on the calling thread and turns every outcome into a Result. A non-null
 * body becomes Success, while a null body or unsuccessful response becomes Error. Any exception
 * thrown along the way is caught in getCheckData and wrapped as a NetworkCallException.
 */
package com.calberio.repository.core.data.checkdata

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.webservice.core.data.CheckDataRequest
import com.calberio.webservice.core.data.CheckDataResponse

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.GlobalContext

class CheckDataSource(private val service: InstantCoreServiceV3, private val appNetworkManager: AppNetworkManager) {

    /**
     * Read on every access, so each call sends the manager's current id.
     */
    private val networkId get() = appNetworkManager.id

    fun getCheckData(checkDataRequest: CheckDataRequest): Result<CheckDataResponse> = try {
        checkData(checkDataRequest)
    } catch (e: Exception) {
        Timber.w(e)

        // Parse failures are also logged under the response class name, then fall through to the
        // generic message below.
        if (e is JsonParseException) {
            Timber.parser(CheckDataResponse::class.simpleName!!, "Parsing failed", e)
        }

        // Timeouts, refused connections and unresolved hosts get the localized not-connected text.
        // Any other exception, including a JsonParseException, gets the fixed text.
        val errorMessage =
            if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                // Needs Koin to be started with a Context registered, or this lookup throws inside
                // the catch block itself.
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to get Check Data"
            }

        Result.Error(NetworkCallException(errorMessage, e))
    }

    @Throws(IOException::class)
    private fun checkData(checkDataRequest: CheckDataRequest): Result<CheckDataResponse> {
        // execute() blocks the calling thread, so getCheckData must not be called on the main
        // thread.
        val response = service.checkData(networkId, checkDataRequest).execute()
        return if (response.isSuccessful) {
            val checkDataResponse = response.body()
            if (checkDataResponse != null) Result.Success(checkDataResponse)
            else Result.Error(NoDataException("Check Data response body is null"))
        } else {
            // Unsuccessful HTTP statuses are passed into Error as the raw response rather than
            // thrown.
            Result.Error(response)
        }
    }
}
