/*
 * Process-wide repository that fetches destinations and current real-time vehicle journeys through
 * Retrofit and returns each outcome as a Result. Each suspend method switches to the IO
 * dispatcher, enqueues the call and stays suspended until Retrofit's callback resumes it with
 * SUCCESS or FAILURE. Transport and HTTP errors therefore reach the caller as FAILURE values
 * rather than as exceptions.
 */
package com.`is`.android.views.home.mapline

import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.domain.DestinationsResponse
import com.`is`.android.domain.LinesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HomeMapLineRepository private constructor(private val networkId: Int) {

    companion object {

        @Volatile
        private var instance: HomeMapLineRepository? = null

        /**
         * The volatile read skips the lock once the instance is set, and the second check inside
         * the lock stops two threads from each creating an instance. Later calls return the first
         * instance whatever networkId they pass.
         */
        fun getInstance(networkId: Int) = instance ?: synchronized(this) {
            instance ?: HomeMapLineRepository(networkId).also { instance = it }
        }


    }

    suspend fun getDestinations() : Result = withContext(Dispatchers.IO) {
        suspendCoroutine { continuation ->
            Contents.get().instantServicev2.destinations().enqueue(object : Callback<DestinationsResponse> {
                override fun onFailure(call: Call<DestinationsResponse>, t: Throwable) {
                    Timber.w(t)
                    continuation.resume(Result.FAILURE(message = t.message))
                }

                override fun onResponse(call: Call<DestinationsResponse>, response: Response<DestinationsResponse>) {
                    val destination = response.body()
                    // A successful status with a null body still counts as failure; the HTTP code
                    // and status message are kept, so a 404 gives FAILURE(code = 404, ...).
                    if (response.isSuccessful && destination != null) {
                        continuation.resume(Result.SUCCESS(data = destination.destinations))
                    } else {
                        continuation.resume(Result.FAILURE(code = response.code(), message = response.message()))
                    }
                }

            })
        }
    }


    suspend fun getRealTimeVehiculeJourneys() : Result = withContext(Dispatchers.IO) {
        suspendCoroutine { continuation ->
            Contents.get().instantService.currentRealtimeVehicleJourneys().enqueue(object : Callback<LinesResponse> {
                override fun onFailure(call: Call<LinesResponse>, t: Throwable) {
                    Timber.w(t)
                    continuation.resume(Result.FAILURE(message = t.message))
                }

                override fun onResponse(call: Call<LinesResponse>, response: Response<LinesResponse>) {
                    val lines = response.body()
                    if (response.isSuccessful && lines != null) {
                        continuation.resume(Result.SUCCESS(data = lines.lines))
                    } else {
                        // Unlike getDestinations, this failure carries neither code nor message,
                        // so callers cannot tell an HTTP error from an empty body.
                        continuation.resume(Result.FAILURE())
                    }
                }

            })
        }
    }


    /**
     * SUCCESS holds an untyped payload, which callers must cast. FAILURE's code stays null for
     * transport errors.
     */
    sealed class Result {
        class SUCCESS(val data: Any? = null) : Result()
        class FAILURE(val code: Int? = null, val message: String? = null) : Result()
    }


}
