/*
 * Turns callback-based Retrofit requests for disruption data into suspend functions: each method
 * enqueues one call on content.instantServicev3 with the network id read from appNetworkManager
 * when that call starts, then resumes its coroutine from the callback. HTTP errors and missing
 * bodies become empty lists or null, not errors. Transport failures are rethrown by the first two
 * methods, and logged and replaced by null or an empty list in the last two.
 */
package com.`is`.android.data.disruptions

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.Contents
import com.`is`.android.domain.DisruptionsResponse
import com.`is`.android.domain.LineTimeSortedLinesDisruptionsResponse
import com.`is`.android.domain.LinesDisruptionsResponse
import com.`is`.android.domain.disruptions.LineTimeSortedLinesDisruptions
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.NotificationDisruption
import com.`is`.android.domain.network.NetworkIds
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state beyond its two injected collaborators, so its methods are independent and can be
 * called in any order or at the same time.
 */
class DisruptionRepository(
    private val content: Contents,
    private val appNetworkManager: AppNetworkManager
) {
    /**
     * The context argument goes to the service unchanged and may be null. The returned Result is
     * always Success, so the caller must catch the exception that onFailure raises.
     */
    suspend fun callGeneralDisruptions(context: String?) = suspendCoroutine<Result<List<Disruption>>> { cont ->
        content.instantServicev3.getGeneralDisruptions(
            appNetworkManager.network.id,
            context
        ).enqueue(object : Callback<DisruptionsResponse> {
            override fun onFailure(call: Call<DisruptionsResponse>, t: Throwable) {
                // The Throwable is thrown at the caller's suspension point, not inside the
                // callback.
                cont.resumeWithException(t)
            }

            override fun onResponse(
                call: Call<DisruptionsResponse>,
                response: Response<DisruptionsResponse>
            ) {
                // A 500 or 404 response, or a 2xx with no body, both give Success(emptyList()),
                // which looks the same as having no disruptions.
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        cont.resume(Result.Success(body.currentDisruptions))
                    } else {
                        cont.resume(Result.Success(emptyList()))
                    }
                } else {
                    cont.resume(Result.Success(emptyList()))
                }
            }
        })
    }

    /**
     * Like callGeneralDisruptions, it uses the current network id, wraps results in Success and
     * rethrows transport failures. The response body is flattened through getAllDisruptions.
     */
    suspend fun callLineDisruptions() = suspendCoroutine<Result<List<LinesDisruption>>> { cont ->
        content.instantServicev3.getSortedLinesDisruptions(
            appNetworkManager.network.id
        ).enqueue(object : Callback<LinesDisruptionsResponse> {
            override fun onFailure(call: Call<LinesDisruptionsResponse>, t: Throwable) {
                cont.resumeWithException(t)
            }

            override fun onResponse(
                call: Call<LinesDisruptionsResponse>,
                response: Response<LinesDisruptionsResponse>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // filterNotNull drops missing entries, so [a, null, b] becomes Success([a,
                        // b]).
                        cont.resume(Result.Success(body.getAllDisruptions().filterNotNull()))
                    } else {
                        cont.resume(Result.Success(emptyList()))
                    }
                } else {
                    cont.resume(Result.Success(emptyList()))
                }
            }
        })
    }

    /**
     * NetworkIds.isStif() is checked once per call and picks between two endpoints that return
     * different body types. Every failure path resumes with null, so no network exception reaches
     * the caller.
     */
    suspend fun callDetailedDisruption(id: String): LinesDisruption? {
        // The continuation is captured first, and the request is started inside the suspending block.
        return suspendCoroutine<LinesDisruption?> { continuation ->
        if (NetworkIds.isStif()) {
            // This endpoint wraps the result in a NotificationDisruption, and the method resumes
            // with that object's disruption property.
            content.instantServicev3.monitoringDetail(appNetworkManager.network.id, id)
                .enqueue(object : Callback<NotificationDisruption> {
                    override fun onFailure(call: Call<NotificationDisruption>, t: Throwable) {
                        // The failure is only logged. The caller gets null, the same as for an
                        // empty or unsuccessful response.
                        Timber.w(t)
                        continuation.resume(null)
                    }

                    override fun onResponse(call: Call<NotificationDisruption>, response: Response<NotificationDisruption>) {
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                continuation.resume(body.disruption)
                            } else {
                                continuation.resume(null)
                            }
                        } else {
                            continuation.resume(null)
                        }
                    }
                })
        } else {
            // This endpoint returns the LinesDisruption itself, so a non-null body is passed on as
            // it is.
            content.instantServicev3.getDisruption(appNetworkManager.network.id, id)
                .enqueue(object : Callback<LinesDisruption> {
                    override fun onFailure(call: Call<LinesDisruption>, t: Throwable) {
                        Timber.w(t)
                        continuation.resume(null)
                    }

                    override fun onResponse(call: Call<LinesDisruption>, response: Response<LinesDisruption>) {
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                continuation.resume(body)
                            } else {
                                continuation.resume(null)
                            }
                        } else {
                            continuation.resume(null)
                        }
                    }
                })
        }
        }
    }


    /**
     * The line ids are joined with "|" into one query value. For example, ["A", "B"] is sent as
     * "A|B".
     */
    suspend fun getSortedDisruptionsFromLineIds(lineIds: List<String>): List<LineTimeSortedLinesDisruptions> {
        // The continuation is captured first, and the request is started inside the suspending block.
        return suspendCoroutine<List<LineTimeSortedLinesDisruptions>> { continuation ->
        content.instantServicev3
            .getSpecificDisruptions(appNetworkManager.network.id, lineIds.joinToString("|"))
            .enqueue(object : retrofit2.Callback<LineTimeSortedLinesDisruptionsResponse> {
                override fun onFailure(call: Call<LineTimeSortedLinesDisruptionsResponse>, t: Throwable) {
                    Timber.w(t)
                    // Unlike the first two methods, a transport failure here is logged and gives
                    // an empty list, so the caller cannot tell it apart from having no
                    // disruptions.
                    continuation.resume(emptyList())
                }

                override fun onResponse(call: Call<LineTimeSortedLinesDisruptionsResponse>, response: Response<LineTimeSortedLinesDisruptionsResponse>) {
                    // A non-success status or a missing body also resumes with an empty list. Only
                    // a successful body passes its disruptions through.
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            continuation.resume(body.disruptions)
                        } else {
                            continuation.resume(emptyList())
                        }
                    } else {
                        continuation.resume(emptyList())
                    }
                }
            })
        }
    }
}
