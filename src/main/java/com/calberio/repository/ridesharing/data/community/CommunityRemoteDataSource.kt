/*
 * Loads communities from RidesharingUserService and turns any thrown exception into a Result.Error
 * holding a NetworkCallException, so callers only handle Result values. Timeouts, refused
 * connections and unknown hosts get the localized not-connected string. Every other exception gets
 * a fixed message. JSON parse failures are also reported through Timber.parser before the error is
 * built.
 */
package com.calberio.repository.ridesharing.data.community

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.repository.ridesharing.api.RidesharingUserService
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parse
import com.calberio.webservice.ridesharing.community.CommunityResponse
import org.koin.core.context.GlobalContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class CommunityRemoteDataSource(private val service: RidesharingUserService) {

    suspend fun fetchCommunities(): Result<List<CommunityResponse>> {
        return try {
            requestCommunities()
        } catch (exception: Exception) {
            Timber.w(exception)
            if (exception is JsonParseException) {
                Timber.parser(List::class.simpleName!!, "Parsing failed", exception)
            }
            Result.Error(NetworkCallException(
                message = when (exception) {
                    is SocketTimeoutException,
                    is ConnectException,
                    is UnknownHostException -> {
                        // Needs Koin to be started with a Context registered, because otherwise
                        // this lookup throws from inside the catch block.
                        GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    }
                    else -> "Failed adding Vehicle"
                }, cause = exception)
            )
        }
    }

    /**
     * The try in fetchCommunities wraps this call, so exceptions from the network request or from
     * parse are caught there.
     */
    private suspend fun requestCommunities(): Result<List<CommunityResponse>> {
        return service.getCommunities().parse()
    }

}
