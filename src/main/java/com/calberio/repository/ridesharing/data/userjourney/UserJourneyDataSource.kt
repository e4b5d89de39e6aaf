/*
 * Turns three Retrofit calls on two injected services into Result values, and holds no state
 * besides those services. Each public load method calls a private request method. The request
 * method maps a successful HTTP response to Result.Success with its body, and any other response
 * to Result.Error carrying an IOException plus the status code and message. Any exception thrown
 * while calling or parsing is caught in the load method, logged, and wrapped in a
 * NetworkCallException. Timeouts, refused connections and unknown hosts get a localized string;
 * every other exception gets a fixed English message.
 */
package com.calberio.repository.ridesharing.data.userjourney

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.responses.JourneysReponse
import com.calberio.log.Timber
import com.calberio.repository.ridesharing.api.RidesharingService
import com.calberio.repository.ridesharing.api.RidesharingServiceV3
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.data.remote.request.FromTo
import com.`is`.android.data.remote.request.RidesharingUserJourneyRequest
import com.`is`.android.data.userjourney.model.ActiveWeekResponse
import com.`is`.android.data.userjourney.model.UserJourneysResponse
import org.koin.core.context.GlobalContext
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class UserJourneyDataSource(
    private val service: RidesharingService,
    private val serviceV3: RidesharingServiceV3
) {

    /**
     * Fetches a user's journeys through the older service and passes userJourneyId through
     * unchanged, even when it is null. Failures raised inside requestUserJourneys come back as
     * Result.Error instead of propagating to the caller.
     */
    suspend fun loadUserJourneys(userid: Long, userJourneyId: String?): Result<UserJourneysResponse> {
        val defaultNetworkErrorMessage = "Unable to load user journeys"
        @Suppress("TooGenericExceptionCaught")
        return try {
            requestUserJourneys(userid, userJourneyId)
        } catch (ex: Exception) {
            Timber.w(ex)
            // Parse failures also go to the parser log, tagged with the response class name, so
            // they can be told apart from transport errors.
            if (ex is JsonParseException) {
                Timber.parser(UserJourneysResponse::class.simpleName!!, "Parsing failed", ex)
            }

            // Only these three connectivity exceptions use the localized string. The Context is
            // resolved from Koin at this point, so Koin must already be started when such a
            // failure happens.
            val networkErrorMessage = when (ex) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException -> GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> defaultNetworkErrorMessage
            }

            Result.Error(NetworkCallException(networkErrorMessage, ex))
        }
    }

    private suspend fun requestUserJourneys(userid: Long, userJourneyId: String?): Result<UserJourneysResponse> {
        val response: Response<UserJourneysResponse> = service.getUserJourneys(userid, userJourneyId)
        return if (response.isSuccessful) {
            // A null body on a successful response throws here, and the caller's catch turns that
            // into the default-message error.
            Result.Success(response.body()!!)
        } else {
            // Responses that are not successful don't throw. For example, a 404 "Not Found"
            // becomes an IOException reading "Error computing user journey 404 Not Found", with
            // code 404 and the message also stored in the Result.Error.
            val error = IOException("Error computing user journey ${response.code()} ${response.message()}")
            Result.Error(error, response.code(), response.message())
        }
    }

    /**
     * Uses the same catch-and-map handling as loadUserJourneys, but against the active-week
     * endpoint, with the same default text.
     */
    suspend fun loadActiveWeek(): Result<ActiveWeekResponse> {
        val defaultNetworkErrorMessage = "Unable to load user journeys"
        return try {
            requestActiveWeek()
        } catch (ex: Exception) {
            Timber.w(ex)
            if (ex is JsonParseException) {
                Timber.parser(ActiveWeekResponse::class.simpleName!!, "Parsing failed", ex)
            }

            val networkErrorMessage = when (ex) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException -> GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> defaultNetworkErrorMessage
            }

            Result.Error(NetworkCallException(networkErrorMessage, ex))
        }
    }

    private suspend fun requestActiveWeek(): Result<ActiveWeekResponse> {
        val response: Response<ActiveWeekResponse> = service.getActiveWeek()
        return if (response.isSuccessful) {
            Result.Success(response.body()!!)
        } else {
            val error = IOException("Error requesting active user journeys ${response.code()} ${response.message()}")
            Result.Error(error, response.code(), response.message())
        }
    }

    /**
     * Overload that looks up journeys through the V3 service by ad and place ids instead of by
     * user id. All three ids may be null.
     */
    suspend fun loadUserJourneys(
        ridesharingAdId: String?,
        placeFromId: String?,
        placeToId: String?
    ): Result<JourneysReponse> {
        val defaultNetworkErrorMessage = "Unable to load user journey"
        @Suppress("TooGenericExceptionCaught")
        return try {
            requestUserJourneys(ridesharingAdId, placeFromId, placeToId)
        } catch (ex: Exception) {
            Timber.w(ex)
            if (ex is JsonParseException) {
                Timber.parser(JourneysReponse::class.simpleName!!, "Parsing failed", ex)
            }

            val networkErrorMessage = when (ex) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException -> GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> defaultNetworkErrorMessage
            }

            Result.Error(NetworkCallException(networkErrorMessage, ex))
        }
    }

    private suspend fun requestUserJourneys(
        ridesharingAdId: String?,
        fromId: String?,
        toId: String?
    ): Result<JourneysReponse> {

        // Each place id is wrapped in its own FromTo, even when it is null, and both go into the
        // single request body sent to V3.
        val from = FromTo(fromId)
        val to = FromTo(toId)

        val request = RidesharingUserJourneyRequest(ridesharingAdId, from, to)

        val response: Response<JourneysReponse> = serviceV3.getUserJourneys(request)
        return if (response.isSuccessful) {
            Result.Success(response.body()!!)
        } else {
            val error = IOException("Error computing user journey ${response.code()} ${response.message()}")
            Result.Error(error, response.code(), response.message())
        }
    }
}
