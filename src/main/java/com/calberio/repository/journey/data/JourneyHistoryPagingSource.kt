/*
 * Pages remote journey history for Paging, ten results per load, from a fixed start time up to the
 * current time at each load. Keys are item offsets sent as skip, so neighbouring pages differ by
 * PAGE_SIZE.
 */
package com.calberio.repository.journey.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.webservice.route.data.JourneysResponse.Group.ResultJourney
import java.util.Date

class JourneyHistoryPagingSource(
    private val remoteDataSource: JourneyRemoteDataSource,
    private val from: Long
) : PagingSource<Int, ResultJourney>() {

    companion object {
        private const val PAGE_SIZE = 10
        private const val STARTING_PAGE_INDEX = 0
    }

    @ExperimentalPagingApi
    override fun getRefreshKey(state: PagingState<Int, ResultJourney>): Int? {
        // Rounds the anchor down to a page offset, so anchor 23 gives key 20.
        return state.anchorPosition?.let {
            (it / PAGE_SIZE) * PAGE_SIZE
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResultJourney> {
        return try {
            val page = params.key ?: STARTING_PAGE_INDEX
            val result =
                remoteDataSource.getJourneysHistoryDetails(
                    skip = page,
                    pageSize = PAGE_SIZE,
                    from = from,
                    to = Date().time
                )

            // A failed fetch is rethrown so the catch below returns LoadResult.Error.
            if (result is Result.Error) {
                throw result.exception
            }

            val entities = (result as Result.Success).data

            // An empty first page is reported as an error rather than as an empty list, while an
            // empty later page just ends paging.
            if (page == STARTING_PAGE_INDEX && entities.isEmpty()) {
                throw NoDataException()
            }

            // A page shorter than PAGE_SIZE ends paging, and from offset 20 the previous key is
            // 10.
            LoadResult.Page(
                data = entities,
                prevKey = if (page == STARTING_PAGE_INDEX) null else page - PAGE_SIZE,
                nextKey = if (entities.size < PAGE_SIZE) null else page + PAGE_SIZE
            )
        } catch (e: Exception) {
            Timber.d(e)
            LoadResult.Error(e)
        }
    }
}
