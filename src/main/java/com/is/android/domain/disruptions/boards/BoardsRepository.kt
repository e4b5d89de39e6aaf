/*
 * Forwards board disruption requests to BoardsRemoteDataSource, logs each error Result and returns
 * the Result unchanged. Only the subnetworks request keeps state: its last successful data stays
 * in memory and is read back by getSubnetworksDisruptionsCache. That cache is empty until
 * getBoardsSubnetworks first succeeds.
 */
package com.`is`.android.domain.disruptions.boards

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.data.disruptions.boards.BoardsRemoteDataSource
import com.`is`.android.domain.LineTimeSortedLinesDisruptionsResponse
import com.`is`.android.domain.LinesDisruptionsResponse
import com.`is`.android.domain.LinesWithDisruptionsResponse
import com.`is`.android.domain.SubNetworksLinesDisruptionsRawResponse

class BoardsRepository(private val remoteDataSource: BoardsRemoteDataSource) {

    /**
     * Starts as an empty response and is replaced only on success, so a later failure leaves the
     * previous data in place.
     */
    private var subnetworksDisruptionsResponse: SubNetworksLinesDisruptionsRawResponse = SubNetworksLinesDisruptionsRawResponse()

    suspend fun getBoard(): Result<LinesDisruptionsResponse> {
        val result = remoteDataSource.loadBoardDisruptions()
        if (result is Result.Error) {
            // Logs the cause together with the error's message, and the error is still returned to
            // the caller.
            Timber.w(result.exception.cause, result.exception.localizedMessage)
        }
        return result
    }

    suspend fun getBoardsSubnetworks(): Result<SubNetworksLinesDisruptionsRawResponse> {
        val result = remoteDataSource.loadBoardsSubnetworksDisruptions()
        if (result is Result.Error) {
            Timber.w(result.exception.cause, result.exception.localizedMessage)
        } else if (result is Result.Success) {
            subnetworksDisruptionsResponse = result.data
        }
        return result
    }

    suspend fun getBoardsLines(disruptionsOnly: Int): Result<out LinesWithDisruptionsResponse> {
        val result = remoteDataSource.loadBoardsLinesDisruptions(disruptionsOnly)
        if (result is Result.Error) {
            Timber.w(result.exception.cause, result.exception.localizedMessage)
        }
        return result
    }

    suspend fun getFavoritesDisruptions(lineIdsParam: String?): Result<out LineTimeSortedLinesDisruptionsResponse> {
        val result = remoteDataSource.loadFavoritesLinesDisruptions(lineIdsParam)
        if (result is Result.Error) {
            Timber.w(result.exception.cause, result.exception.localizedMessage)
        }
        return result
    }

    /**
     * Returns the last successful subnetworks data without any network call, so it may be stale.
     */
    fun getSubnetworksDisruptionsCache(): SubNetworksLinesDisruptionsRawResponse {
        return subnetworksDisruptionsResponse
    }
}
