/*
 * Sends a device's push token and sender id to the core service, then turns the HTTP response or
 * any thrown exception into a Result.
 */
package com.calberio.repository.core.data.fcm

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.webservice.core.data.fcm.FCMTokenRequest
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

class FCMTokenRepository(private val service: InstantCoreServiceV1, private val network: AppNetworkManager)
{
	suspend fun sendFCMToken(token: String, senderId: String) : Result<Unit>
	{
		return try {
			// The request carries the "android" platform label and the network manager's id, with
			// the body built from senderId and token.
			val res = service.updateToken("android", network.id, FCMTokenRequest(senderId, token))
			when (res.isSuccessful)
			{
				false -> Result.Error(res)
				true -> {
					// A successful response with a null body becomes an Error with NoDataException
					// and code 204, so a Success always holds a value.
					res.body()?.let { Result.Success(it) } ?: run { Result.Error(NoDataException(), code = 204) }
				}
			}

		} catch (e: Exception) {
			Timber.w(e)
			// Parse failures are also logged through the parser channel, tagged with Unit's simple
			// name.
			if (e is JsonParseException) Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
			// Timeouts, refused connections and unresolved hosts get the localized not-connected
			// message from the Koin-held Context; any other exception gets a fixed message, and
			// the original is kept as the cause.
			Result.Error(NetworkCallException(
				message = when (e)
				{
					is SocketTimeoutException,
					is ConnectException,
					is UnknownHostException -> GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
					else -> "Unable to update token"
				},
				cause = e
			))
		}
	}
}
