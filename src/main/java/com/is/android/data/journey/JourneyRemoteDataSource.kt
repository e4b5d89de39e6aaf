/*
 * Fetches journeys from the remote service and returns every caught failure as a Result.Error
 * instead of throwing it. requestJourneys makes the call and turns a non-2xx status or a missing
 * body into an IOException error. loadJourneys wraps that call, logs any exception and wraps it in
 * a NetworkCallException whose message suits the kind of failure.
 */
package com.`is`.android.data.journey

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.responses.JourneysReponse
import com.calberio.log.Timber
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

/**
 * Data source for journey requests.
 */
@Deprecated(message = "Use the Journey data module")
class JourneyRemoteDataSource(private val service: InstantCoreService) {

    suspend fun loadJourneys(journeysParametersRequest: JourneysParametersRequest?): Result<JourneysReponse> = try {
        requestJourneys(journeysParametersRequest)
    } catch (e: Exception) {
        Timber.w(e)
        // JSON parse failures are also reported through the parser log, tagged with the response
        // class name.
        if (e is JsonParseException) Timber.parser(JourneysReponse::class.simpleName!!, "Parsing failed", e)
        // A timeout, refused connection or unresolved host gets the localized not-connected text,
        // read through the Context held in Koin's root scope. Any other exception gets a generic
        // text, and the original exception is kept as the cause.
        Result.Error(
            NetworkCallException(
                when (e) {
                    is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().scopeRegistry.rootScope.get<Context>().getString(R.string.error_network_not_connected)
                    else -> "Unable to load journeys"
                }, e
            )
        )
    }

    private suspend fun requestJourneys(journeysParametersRequest: JourneysParametersRequest?): Result<JourneysReponse> {
        val response = service.getJourneys(journeysParametersRequest)
        return if (response.isSuccessful) {
            // A 2xx response with a null body still counts as an error.
            response.body()?.let { Result.Success(it) } ?: Result.Error(IOException("Error getting journeys : Body is null}"))
        } else {
            // The error message carries the status code and reason, for example "404 Not Found".
            Result.Error(IOException("Error getting journeys : ${response.code()} ${response.message()}"))
        }
    }

}
