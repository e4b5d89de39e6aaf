/*
 * Wraps API calls and Retrofit responses into Result values. safeApiCall runs a call and turns any
 * Exception into an Error holding a NetworkCallException with a user-facing message. The other
 * extensions read a Response body as a value, a Result or null.
 */
@file:JvmName("NetworkUtilsKt")

package com.calberio.sdk.result

import android.content.Context
import androidx.annotation.StringRes
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext
import retrofit2.Response

/**
 * Reads the string through the Context from Koin's global container, so Koin must be started
 * first.
 */
inline fun <reified T : Any> safeApiCall(call: () -> Result<T>, @StringRes errorMessageResource: Int): Result<T> {
    val errorMessage =
        GlobalContext.get().get<Context>().getString(errorMessageResource)
    return safeApiCall(call, errorMessage)
}

inline fun <reified T : Any> safeApiCall(call: () -> Result<T>, errorMessage: String): Result<T> {
    return try {
        call.invoke()
    } catch (e: Exception) {
        // An exception was thrown when calling the API so we're converting this to an IOException
        Timber.w(e)

        // Parsing failures are logged again under the simple name of the expected type T.
        if (e is JsonParseException) {
            Timber.parser(
                (T::class.simpleName)!!,
                "Parsing failed",
                e
            )
        }

        // Timeouts, refused connections and unknown hosts get the shared not-connected message.
        // Any other exception keeps the caller's message, and the original stays as cause.
        val exception = NetworkCallException(
            message = when (e) {
                // Our custom user adapted message
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException -> GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                // Technical Network error
                else -> errorMessage
            },
            cause = e
        )
        Result.Error(exception)
    }
}

/**
 * The fallback runs for a failed response and for a successful one with no body.
 */
fun <T> Response<T>.getOrElse(block: (Response<T>) -> T): T {
    if (!isSuccessful) {
        return block(this)
    }
    return body() ?: block(this)
}

fun <T> Response<T>.getAsResult(): Result<T> {
    if (!isSuccessful) {
        return Result.Error(this)
    }
    // A successful response without a body is reported as "no content"
    val body = body() ?: return Result.Error(NoDataException(), 204)
    return Result.Success(body)
}

fun <T> Response<T>.getOrNull(): T? {
    if (!isSuccessful) {
        return null
    }
    return body()
}
