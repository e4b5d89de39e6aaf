/*
 * Turns Retrofit responses into Result values: a successful response becomes Success with its
 * body, and a failed one is decoded from its JSON error body with Gson into an Error.
 */
@file:JvmName("ISTaskResultKt")

package com.calberio.sdk.result

import com.google.gson.Gson
import com.calberio.core.utilities.result.Result
import java.io.IOException
import retrofit2.Response

/**
 * Return a [Result] depending on response's status.
 */
fun <T : Any> Response<out T?>.parse(): Result<T> = if (isSuccessful) {
    // A successful response without a body throws NullPointerException here.
    Result.Success(this.body()!!)
} else {
    parseError()
}

fun <T> Response<T>.parseError(exception: Exception = IOException()): Result.Error {
    return try {
        val errorBodyString = errorBody()?.string()

        errorBodyString?.let {
            val errorBody = Gson().fromJson(errorBodyString, ErrorBody::class.java)

            // Status falls back to the HTTP code, message to the raw body text and error to the
            // code field. A missing body yields EMPTY_BODY, a body Gson reads as null yields
            // NO_CONTENT, and a parse failure becomes an Error wrapping the thrown exception.
            errorBody?.let {
                Result.Error(
                    exception,
                    errorBody.status ?: code(),
                    errorBody.message ?: errorBodyString,
                    errorBody.error ?: errorBody.code,
                    errorBody.toString(),
                    errorBody.data
                )
            } ?: Result.Error(IOException(message()), code(), message(), "NO_CONTENT")
        } ?: Result.Error(IOException(message()), code(), message(), "EMPTY_BODY")
    } catch (e: Throwable) {
        //fallback if content type isn't json
        Result.Error(e)
    }
}
