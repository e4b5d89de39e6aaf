/*
 * Fetches the useful links of one network over HTTP and exposes them as a flow of Response states.
 * Each collection first emits Loading, then sends the request, maps each received entry and ends
 * with a single Success or Error.
 */
package com.calberio.ktulu.core.usefullink

import com.calberio.ktulu.core.usefullink.model.UsefulLink
import com.calberio.ktulu.core.usefullink.response.UsefulLinkResponse
import com.calberio.ktulu.core.usefullink.response.toUsefulLink
import com.calberio.ktulu.shared.model.Response

import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.encodedPath

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DefaultUsefulLinkRepository(
    private val httpClient: HttpClient,
    private val networkId: Int
) : UsefulLinkRepository {

    override fun all(): Flow<Response<List<UsefulLink>>> = flow {
        emit(Response.Loading)
        // An exception thrown by the request or by body decoding becomes Error, while entries that
        // fail only in mapping still yield Success with the rest.
        val result: Response<List<UsefulLink>> = runCatching {
            httpClient.get {
                // Only the encoded path is set here; for example, networkId 7 gives
                // /InstantCore/v3/networks/7/usefulLinks.
                url { encodedPath = "/InstantCore/v3/networks/$networkId/usefulLinks" }
            }.body<List<UsefulLinkResponse>>()
        }.fold(
            onSuccess = { response ->
                val usefulLinks = ArrayList<UsefulLink>()

                // Entries that fail to map are logged and skipped
                response.forEach { usefulLinkResponse ->
                    try {
                        usefulLinks += usefulLinkResponse.toUsefulLink()
                    } catch (exception: Exception) {
                        Napier.w("Failed to parse data", exception, "Parsing")
                    }
                }

                Response.Success(usefulLinks)
            },
            onFailure = { exception ->
                Napier.w("I/O error", exception)
                Response.Error(exception)
            }
        )
        // Collectors see Loading first and then this result.
        emit(result)
    }
}
