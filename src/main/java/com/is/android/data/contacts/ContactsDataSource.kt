/*
 * Fetches the contact list for the current network from the remote service and wraps the outcome
 * in a Result. loadContacts delegates to requestContacts, which maps the HTTP response to Success
 * or Error. Any thrown exception becomes an Error carrying a NetworkCallException instead.
 */
package com.`is`.android.data.contacts

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.data.contacts.model.ContactResponse
import com.`is`.android.data.remote.InstantCoreService
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext
import retrofit2.Response

/**
 * Interacts with the contacts webservice.
 */
class ContactsDataSource(private val service: InstantCoreService, private val network: AppNetworkManager) {

    suspend fun loadContacts(): Result<List<ContactResponse>> {
        return try {
            requestContacts()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(List::class.simpleName!!, "Parsing failed", e)
            }

            // Timeouts, refused connections and unknown hosts count as connectivity failures;
            // every other exception gets the generic message.
            val networkException = e is SocketTimeoutException || e is ConnectException || e is UnknownHostException
            val message = if (networkException) {
                // The Context is fetched from Koin's global container, so Koin must be started
                // before this runs.
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load contacts"
            }
            return Result.Error(NetworkCallException(message, e))
        }
    }

    private suspend fun requestContacts(): Result<List<ContactResponse>> {

        val call: Response<List<ContactResponse>> = service.getContacts(network.id)

        return if (call.isSuccessful) {
            // A successful response with a null body yields an empty list, not an error.
            Result.Success(call.body() ?: emptyList())
        } else {
            // Non-success HTTP codes are returned rather than thrown, so they bypass the catch
            // block and keep their IOException.
            Result.Error(IOException("Error fetching contacts ${call.code()} ${call.message()}"))
        }
    }
}
