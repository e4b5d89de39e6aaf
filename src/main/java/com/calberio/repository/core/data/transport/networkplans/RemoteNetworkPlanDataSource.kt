/*
 * Lists the plans published for the current network and downloads the file behind a single plan.
 * getNetworkMaps reads the network id at call time, asks the service for grouped plan responses
 * and flattens every group into PlanInfo values tagged with that group's source. getPlanBytes
 * skips the service and issues its own OkHttp request to the plan URL, turning the callback into a
 * suspending Result.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.parse
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class RemoteNetworkPlanDataSource(
    private val service: InstantCoreServiceV3,
    val appNetworkManager: AppNetworkManager,
    private val httpClient: OkHttpClient,
) {

    suspend fun getNetworkMaps(): Result<List<PlanInfo>> {
        val networkId = appNetworkManager.network.id
        // A null key, or one fromIgnoreCase rejects, yields UNKNOWN, so plans in a group keyed
        // with an unrecognised name are still returned; an error from the service call passes
        // through map untouched.
        return service.getNetworkMaps(networkId).parse().map { items ->
            items.flatMap { plansResponse ->
                val source = plansResponse.key?.let { key ->
                    runCatching { PlanInfo.Source.fromIgnoreCase(key) }.getOrNull()
                } ?: PlanInfo.Source.UNKNOWN
                // Plans that fail to convert are logged and skipped
                plansResponse.items.mapNotNull { planResponse ->
                    try {
                        planResponse.toPlanInfo(source)
                    } catch (e: Exception) {
                        Timber.parser(NetworkPlanResponse::class.simpleName ?: "Unknown", planResponse, e)
                        // Returning null drops only this plan, and the rest of its group is kept.
                        null
                    }
                }
            }
        }
    }

    suspend fun getPlanBytes(plan: PlanInfo.Plan) : Result<ByteArray> {
        val request = Request.Builder()
            .url(plan.url)
            .header("Accept", "application/json, application/pdf")
            .build()
        // The Call is built before suspending so the cancellation handler below can cancel this
        // exact request.
        val call = httpClient.newCall(request)
        Timber.i("Beginning to query the world for file $request")
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation {
                Timber.d(it)
                call.cancel()
            }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resume(Result.Error(e))
                }

                override fun onResponse(call: Call, response: Response) {
                    val bytesResult = try {
                        // use closes the response in every branch, including when bytes() throws.
                        response.use { _ ->
                            if (response.isSuccessful) {
                                // A successful status with no body and any non-success status both
                                // end as NoDataException, so callers cannot tell them apart.
                                response.body?.bytes()?.let {
                                    Result.Success(it)
                                } ?: Result.Error(NoDataException())
                            } else {
                                Result.Error(NoDataException())
                            }
                        }
                    } catch (e: IOException) {
                        // A read failure in bytes() becomes an error result instead of escaping
                        // the callback thread.
                        Result.Error(e)
                    }
                    continuation.resume(bytesResult)
                }
            })
        }

    }
}
