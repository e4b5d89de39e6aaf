/*
 * Wraps the add, update and delete vehicle calls of UserService so each one returns a Result
 * instead of throwing. Each public method delegates to a private request function that calls the
 * service and runs parse() on its reply. Any exception thrown on that path is caught and logged
 * with Timber. It then becomes a Result.Error holding a NetworkCallException with a user-facing
 * message.
 */
package com.calberio.repository.authentication.data.vehicle

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.repository.authentication.api.UserService
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parse
import com.calberio.webservice.ridesharing.user.UserVehicleRequest
import com.calberio.webservice.ridesharing.user.UserVehicleResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

class VehicleRemoteDataSource(private val service: UserService) {

    suspend fun addVehicle(request: UserVehicleRequest): Result<UserVehicleResponse> =
        try {
            requestAddVehicle(request)
        } catch (e: Exception) {
            Timber.w(e)
            // A JsonParseException is logged twice: once as the warning above, and again through
            // the parser channel tagged with the response class name.
            if(e is JsonParseException) Timber.parser(UserVehicleResponse::class.simpleName!!, "Parsing failed", e)
            // Connectivity failures (timeout, refused connection, unresolved host) get the
            // localized not-connected text. That text is read from a Context fetched from Koin's
            // global container when the error is caught, so Koin must be started with a Context
            // definition. Any other exception, such as a JsonParseException, gets the fixed text
            // "Failed adding Vehicle".
            Result.Error(
                NetworkCallException(
                    if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException)
                        GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    else "Failed adding Vehicle",
                    e
                )
            )
        }

    /**
     * Kept separate so the try in addVehicle covers both the service call and parse().
     */
    private suspend fun requestAddVehicle(request: UserVehicleRequest): Result<UserVehicleResponse> =
        service.addNewVehicle(request).parse()

    suspend fun updateVehicle(id: Long, request: UserVehicleRequest): Result<UserVehicleResponse> =
        try {
            requestUpdateVehicle(id, request)
        } catch (e: Exception) {
            Timber.w(e)
            if(e is JsonParseException) Timber.parser(UserVehicleResponse::class.simpleName!!, "Parsing failed", e)
            Result.Error(
                NetworkCallException(
                    if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException)
                        GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    else "Failed adding Vehicle",
                    e
                )
            )
        }

    private suspend fun requestUpdateVehicle(id: Long, request: UserVehicleRequest): Result<UserVehicleResponse> =
        service.updateVehicle(id, request).parse()

    suspend fun deleteVehicle(id: Long): Result<Unit> =
        try {
            requestDeleteVehicle(id)
        } catch (e: Exception) {
            Timber.w(e)
            // Delete has no response body type, so the parser log is tagged with Unit's class
            // name.
            if(e is JsonParseException) Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
            Result.Error(
                NetworkCallException(
                    if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException)
                        GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    else "Failed adding Vehicle",
                    e
                )
            )
        }

    private suspend fun requestDeleteVehicle(id: Long): Result<Unit> =
        service.deleteVehicle(id).parse()
}
