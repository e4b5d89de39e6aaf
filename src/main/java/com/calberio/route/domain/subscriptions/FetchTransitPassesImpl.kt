/*
 * Streams the transit pass catalogue from the repository store and sets each pass's enabled flag
 * from the current user's itinerary. combine emits again whenever either the store or the user
 * flow emits, so a change to the user re-marks the latest catalogue. Only successful data is
 * rewritten. Errors and responses that are not data pass through as they are.
 */
package com.calberio.route.domain.subscriptions

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.route.transitpass.TransitPassSet
import com.calberio.model.route.transitpass.TransitPasses
import com.calberio.repository.route.TransitPassRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class FetchTransitPassesImpl(
    private val repository: TransitPassRepository,
    private val getUser: GetUserUseCase
) : FetchTransitPasses {

    override fun invoke(): Flow<StoreResponse<Result<TransitPasses>>> {
        // A cached request with refresh set to true emits the stored value first and then fetches
        // fresh data, so collectors can receive data more than once.
        return repository.getPasses()
            .stream(StoreRequest.cached(Unit, refresh = true))
            .combine(
                getUser()
            ) { response, userInfo ->
                if (response is StoreResponse.Data) {
                    response.value.let { value ->
                        StoreResponse.Data(
                            if (value is Result.Error) {
                                // An error result is wrapped again as data with its origin kept,
                                // so downstream code sees it through the result, not as a store
                                // error.
                                value
                            } else {
                                (value as Result.Success<TransitPasses>).run {
                                    data.run {
                                        Result.Success(
                                            copy(
                                                publicTransit = publicTransit?.initializeWithUserInfo(userInfo),
                                                msp = msp?.initializeWithUserInfo(userInfo)
                                            )
                                        )
                                    }
                                }
                            }, response.origin
                        )
                    }
                } else {
                    response
                }
            }
    }

    /**
     * Returns a copy of the set in which each pass's enabled flag is true only when its id is
     * among the user's itinerary ids, recursing through every nested category. For example,
     * itinerary ids a and c with passes a and b enable a and disable b. A null user returns the
     * set unchanged, with whatever enabled flags it already had.
     */
    private fun TransitPassSet.initializeWithUserInfo(user: UserInfo.Default?): TransitPassSet {
        if (user == null) return this
        val items = items.map { transitPass ->
            transitPass.copy(enabled = user.transitPassesItinerary.map { it.itineraryId }.contains(transitPass.id))
        }
        val categories = categories.map { it.initializeWithUserInfo(user) }
        return copy(
            categories = categories,
            items = items
        )
    }
}
