/*
 * Sends a password-reset request and folds every outcome into a Result. A non-success HTTP
 * response becomes a Result.Error carrying an IOException, the status code and the error body. Any
 * thrown exception is logged and wrapped in a NetworkCallException. Timeouts, refused connections
 * and unknown hosts get a localized "not connected" message, and all other exceptions get a fixed
 * text.
 */
package com.`is`.android.data.authentication

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.data.authentication.model.ResetPasswordRequest
import com.`is`.android.data.remote.InstantUserService

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.Unit

import org.koin.core.context.GlobalContext

class AuthenticationRemoteDataSource(
    private val service: InstantUserService
) {
    suspend fun resetPassword(email: String, request: ResetPasswordRequest): Result<Unit> = try {
        requestResetPassword(email, request)
    } catch (e: Exception) {
        Timber.w(e)
        // JSON parse failures are additionally reported through Timber.parser, tagged with the
        // Unit type name.
        if (e is JsonParseException) Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
        val isNotConnected = e is SocketTimeoutException|| e is ConnectException|| e is UnknownHostException
        val message = if (isNotConnected) {
            // The Context is looked up in Koin's global container at call time, so Koin must
            // already be started with a Context registered.
            GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
        } else {
            "Unable to reset the password"
        }
        Result.Error(NetworkCallException(message, e))
    }

    private suspend fun requestResetPassword(
        email: String,
        request: ResetPasswordRequest
    ): Result<Unit> {
        val response = service.resetUserPassword(email, request)
        // Only a successful status yields Success. The error body is read here, and is null when
        // the response has none.
        return if (response.isSuccessful) Result.Success(Unit)
        else Result.Error(
            IOException("Error resetting the user password ${response.code()} ${response.message()}"),
            response.code(),
            response.errorBody()?.string()
        )
    }
}
