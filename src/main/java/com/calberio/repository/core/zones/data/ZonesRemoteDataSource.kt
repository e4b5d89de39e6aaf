package com.calberio.repository.core.zones.data

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parse
import com.calberio.webservice.core.data.zones.ProviderZoneResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.GlobalContext

/**
 * This class handles raw data communication logic with koin needed for error management
 *
 * @constructor raw data source
 * @property service instant core service that allow requests
 * @property appNetworkManager app network manager
 */
class ZonesRemoteDataSource(

    /** app network manager */
    private val appNetworkManager: AppNetworkManager,

    /** instant core service v3 */
    private val service: InstantCoreServiceV3

) {

    /**
     * Get zones from [service] creating an [Result] from [Response]
     * @param brandId brand whose zones are requested
     *
     * @return [Result] type which will be [Result.Success] or [Result.Error]
     */
    suspend fun getZones(brandId: String): Result<ProviderZoneResponse> {
        // The braces are literal, so brand "b1" gives "Unable to get zones for brand {b1}".
        val error = "Unable to get zones for brand {$brandId}"

        // Only exceptions from the request itself reach this catch; parse failures are already
        // wrapped as errors by requestZones.
        return try {
            requestZones(brandId)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) Timber.parser(ProviderZoneResponse::class.simpleName!!, "Parsing failed", e)
            // Timeouts, refused connections and unresolved hosts are treated as a lost connection
            // and get the localized not-connected message from the Koin-provided context.
            val isNetworkTimeoutError = e is SocketTimeoutException || e is ConnectException || e is UnknownHostException
            Result.Error(
                NetworkCallException(
                    if (isNetworkTimeoutError) GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected) else error,
                    e
                )
            )
        }
    }

    private suspend fun requestZones(brandId: String): Result<ProviderZoneResponse> {
        val networkId = appNetworkManager.id
        val response = service.getBrandZoneAsync(networkId, brandId)
        // Parsing errors are turned into an error result here, so they never get the generic brand
        // message.
        return try {
            response.parse()
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
