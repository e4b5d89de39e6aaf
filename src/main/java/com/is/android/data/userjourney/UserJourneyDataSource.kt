/*
 * Fetches, updates and confirms user journeys, positions and early pickups through
 * InstantCoreService and turns every outcome into a Result. Each public suspend method runs its
 * call inside a try/catch and maps any caught exception to Result.Error wrapping a
 * NetworkCallException. Connectivity failures get a localized string from a Context looked up in
 * Koin; other failures get a fixed English message. The first five public methods delegate to
 * private request helpers that use parseError for non-2xx replies. The remaining four inline the
 * call, return Result.Error(response) for non-2xx replies, and treat a null body as
 * NoDataException with code 204.
 */
package com.`is`.android.data.userjourney

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.remote.request.UserJourneyRequest
import com.`is`.android.data.remote.request.UserPositionBodyRequest
import com.`is`.android.data.userjourney.model.AvailabilityDatesResponse
import com.`is`.android.data.userjourney.model.ConfirmEarlyPickupRequest
import com.`is`.android.data.userjourney.model.DateTimeRequest
import com.`is`.android.data.userjourney.model.EarlyPickupJourneyResponse
import com.`is`.android.data.userjourney.model.EarlyPickupTimesResponse
import com.`is`.android.data.userjourney.model.UserJourneyHistoryResponse
import com.`is`.android.data.userjourney.model.UserJourneyLiveResponse
import com.`is`.android.data.userjourney.model.UserJourneyResponse

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.GlobalContext

import retrofit2.Response

/**
 * Wraps each backend call in a Result so callers never see a thrown exception. Every request
 * carries network.id as its first argument.
 */
class UserJourneyDataSource(
    private val service: InstantCoreService,
    private val network: AppNetworkManager
) {

    /**
     * Returns the helper's Result unchanged, which covers both success and parsed HTTP errors.
     * Only exceptions thrown during the call or body conversion reach the catch block.
     */
    suspend fun loadUserJourneys(): Result<List<UserJourneyResponse>> {

        // Used as the user-facing text only when the failure is not one of the three connectivity
        // exceptions.
        val error = "Unable to load user journeys"

        return try {
            requestUserJourneys()
        } catch (exception: Exception) {
            Timber.w(exception)

            // Gson conversion failures are logged a second time through the parser channel. The
            // label is just "List" because the element type is erased at runtime.
            if (exception is JsonParseException) {
                Timber.parser(List::class.simpleName!!, "Parsing failed", exception)
            }

            // For example, an UnknownHostException yields the localized not-connected string. An
            // IllegalStateException yields "Unable to load user journeys".
            val userMessage =
                if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                    // The Context is resolved from the global Koin container at error time, so
                    // Koin must already be started with a Context binding when a connectivity
                    // failure occurs.
                    GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                } else {
                    error
                }
            // The original exception is kept as the cause, so callers can still inspect what
            // actually failed.
            Result.Error(NetworkCallException(userMessage, exception))
        }
    }

    private suspend fun requestUserJourneys(): Result<List<UserJourneyResponse>> {
        val response = service.getUserJourneys(network.id)

        // A non-2xx reply goes through parseError with a fresh IOException. A 2xx reply with no
        // body, such as a 204, becomes an empty list rather than an error.
        return if (response.isSuccessful) {
            // handle body result
            Result.Success(response.body() ?: emptyList())

        } else {
            // handle error result
            response.parseError(IOException())
        }
    }

    /**
     * The nullable request list is forwarded to the service as is, and the reply is the server's
     * resulting journey list.
     */
    suspend fun updateUserJourneys(
        userJourneyRequest: List<UserJourneyRequest>?
    ): Result<List<UserJourneyResponse>> {

        val error = "Unable to update user journeys"

        return try {
            requestUpdateUserJourneys(userJourneyRequest)
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(List::class.simpleName!!, "Parsing failed", exception)
            }

            val userMessage =
                if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                    GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                } else {
                    error
                }
            Result.Error(NetworkCallException(userMessage, exception))
        }
    }

    private suspend fun requestUpdateUserJourneys(
        userJourneyRequest: List<UserJourneyRequest>?
    ): Result<List<UserJourneyResponse>> {

        // Sends the caller's list unchanged alongside the network id.
        val response = service.updateUserJourneys(network.id, userJourneyRequest)

        return if (response.isSuccessful) {
            // As with loading, a missing body becomes an empty list, not a failure.
            Result.Success(response.body() ?: emptyList())
        } else {
            response.parseError(IOException())
        }
    }


    /**
     * Loads the live state of one journey. Failures are mapped exactly as in loadUserJourneys,
     * apart from the parser log label.
     */
    suspend fun getUserJourneyLive(userJourneyId: String): Result<UserJourneyLiveResponse> {

        val error = "Unable to load user journey live"

        return try {
            requestUserJourneyLive(userJourneyId)
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(UserJourneyLiveResponse::class.simpleName!!, "Parsing failed", exception)
            }

            val userMessage =
                if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                    GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                } else {
                    error
                }
            Result.Error(NetworkCallException(userMessage, exception))
        }
    }

    private suspend fun requestUserJourneyLive(userJourneyId: String): Result<UserJourneyLiveResponse> {
        val response = service.getUserJourneyLive(network.id, userJourneyId)

        return if (response.isSuccessful) {
            // A successful reply with a null body makes !! throw a NullPointerException. The catch
            // in getUserJourneyLive turns it into the generic "Unable to load user journey live"
            // error.
            Result.Success(response.body()!!)
        } else {
            response.parseError(IOException())
        }
    }

    /**
     * The page size and page number are passed to the backend without validation, so their range
     * and indexing base are whatever the service accepts.
     */
    suspend fun getUserJourneyHistory(
        nbResultsPerPage: Int,
        pageNumber: Int
    ): Result<UserJourneyHistoryResponse> {

        val error = "Unable to load user journey history"

        return try {
            requestUserJourneyHistory(nbResultsPerPage, pageNumber)
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(
                    UserJourneyHistoryResponse::class.simpleName!!,
                    "Parsing failed",
                    exception
                )
            }

            val userMessage =
                if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                    GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                } else {
                    error
                }
            Result.Error(NetworkCallException(userMessage, exception))
        }
    }

    private suspend fun requestUserJourneyHistory(
        nbResultsPerPage: Int,
        pageNumber: Int
    ): Result<UserJourneyHistoryResponse> {
        val response =
            service.getUserJourneyHistory(network.id, nbResultsPerPage, pageNumber)

        return if (response.isSuccessful) {
            // Same null-body behaviour as the live request: the exception is caught by
            // getUserJourneyHistory.
            Result.Success(response.body()!!)
        } else {
            response.parseError(IOException())
        }
    }

    /**
     * Retrieve the user journey availability from backend.
     * Return the availability dates, or an error result on failure
     */
    suspend fun loadAvailabilityDates(): Result<List<AvailabilityDatesResponse>> {
        // Fallback text used when the failure is not a connectivity exception.
        val error = "Unable to load availabilty dates"
        return try {
            requestAvailabilityDates()
        } catch (exception: Exception) {
            Timber.w(exception)

            if (exception is JsonParseException) {
                Timber.parser(List::class.simpleName!!, "Parsing failed", exception)
            }

            val userMessage =
                if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                    GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                } else {
                    error
                }
            Result.Error(NetworkCallException(userMessage, exception))
        }
    }

    private suspend fun requestAvailabilityDates(): Result<List<AvailabilityDatesResponse>> {
        // Although named Async, this service method is awaited like the others and returns a
        // Response directly.
        val response = service.getUserJourneyAvailabilityAsync(network.id)

        return if (response.isSuccessful) {
            // handle body result
            Result.Success(response.body() ?: emptyList())

        } else {
            // handle error result
            response.parseError(IOException())
        }
    }

    /**
     * Posts the coordinates as a UserPositionBodyRequest without checking their range. Success
     * carries the decoded Unit body.
     */
    suspend fun sendUserPosition(latitude: Double, longitude: Double): Result<Unit> {
        return try {
            val response =
                service.sendUserPosition(
                    network.id,
                    UserPositionBodyRequest(latitude, longitude)
                )

            if (response.isSuccessful) {
                // A successful reply without a body is reported as Result.Error(NoDataException(),
                // 204) instead of success, unlike the list loaders above.
                response.body()?.let {
                    Result.Success(it)
                } ?: Result.Error(NoDataException(), 204)
            } else {
                // Non-2xx replies are wrapped from the raw Response here, not passed through
                // parseError.
                Result.Error(response)
            }
        } catch (exception: Exception) {
            Timber.w(exception)
            if (exception is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", exception)
            }
            // The when groups the three connectivity exceptions into one branch. Every other
            // exception gets the position-specific fallback text.
            val userMessage =
                when (exception) {
                    is SocketTimeoutException,
                    is ConnectException,
                    is UnknownHostException,
                    -> {
                        GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    }
                    else -> {
                        "Couldn't send user position"
                    }
                }
            Result.Error(NetworkCallException(userMessage, exception))
        }
    }

    /**
     * Asks the backend for early pickup time options for the given trip. It follows the same
     * inline pattern as sendUserPosition.
     */
    suspend fun getPickupTimes(tripId: String): Result<EarlyPickupTimesResponse> =
        try {
            val response = service.requestEarlyPickupTimes(network.id, tripId)
            if (response.isSuccessful) {
                val values = response.body()
                if (values != null) {
                    Result.Success(values)
                } else {
                    // An empty 2xx body, for example a 204 reply, is surfaced as an error carrying
                    // code 204.
                    Result.Error(NoDataException(), 204)
                }
            } else {
                Result.Error(response)
            }
        } catch (exception: Exception) {
            Timber.w(exception)
            if (exception is JsonParseException) {
                Timber.parser(
                    EarlyPickupTimesResponse::class.simpleName!!,
                    "Parsing failed",
                    exception
                )
            }
            val userMessage =
                when (exception) {
                    is SocketTimeoutException,
                    is ConnectException,
                    is UnknownHostException,
                    -> {
                        GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    }
                    else -> {
                        "Couldn't get early pickup times"
                    }
                }
            Result.Error(NetworkCallException(userMessage, exception))
        }

    /**
     * The dateTime string is wrapped in DateTimeRequest without parsing, so its format must
     * already match what the backend expects.
     */
    suspend fun requestEarlyPickup(tripId: String, dateTime: String): Result<EarlyPickupJourneyResponse> =
        try {
            val response =
                service.requestEarlyPickup(
                    network.id,
                    tripId,
                    DateTimeRequest(dateTime)
                )
            if (response.isSuccessful) {
                val values = response.body()
                if (values != null) {
                    Result.Success(values)
                } else {
                    // Same empty-body rule as getPickupTimes.
                    Result.Error(NoDataException(), 204)
                }
            } else {
                Result.Error(response)
            }
        } catch (exception: Exception) {
            Timber.w(exception)
            if (exception is JsonParseException) {
                Timber.parser(
                    EarlyPickupJourneyResponse::class.simpleName!!,
                    "Parsing failed",
                    exception
                )
            }
            val userMessage =
                when (exception) {
                    is SocketTimeoutException,
                    is ConnectException,
                    is UnknownHostException,
                    -> {
                        GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    }
                    else -> {
                        "Couldn't get early pickup times"
                    }
                }
            Result.Error(NetworkCallException(userMessage, exception))
        }

    /**
     * Confirms the early pickup for a trip and returns the journey list from the reply. A null
     * sessionId is placed into ConfirmEarlyPickupRequest unchanged.
     */
    suspend fun confirmEarlyPickup(tripId: String, sessionId: String?): Result<List<UserJourneyResponse>> =
        try {
            val response = service.confirmEarlyPickup(
                network.id,
                tripId,
                ConfirmEarlyPickupRequest(sessionId)
            )
            if (response.isSuccessful) {
                // Unlike loadUserJourneys, a missing body here becomes
                // Result.Error(NoDataException(), 204) rather than an empty list.
                response.body()?.let {
                    Result.Success(it)
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (exception: Exception) {
            Timber.w(exception)
            if (exception is JsonParseException) {
                // The parser log uses the erased "List" label, as in the other list-returning
                // calls.
                Timber.parser(List::class.simpleName!!, "Parsing failed", exception)
            }
            val userMessage =
                when (exception) {
                    is SocketTimeoutException,
                    is ConnectException,
                    is UnknownHostException,
                    -> {
                        GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    }
                    else -> {
                        "Couldn't get early pickup times"
                    }
                }
            Result.Error(NetworkCallException(userMessage, exception))
        }

}
