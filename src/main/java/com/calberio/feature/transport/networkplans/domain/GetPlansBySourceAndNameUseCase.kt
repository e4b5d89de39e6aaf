/*
 * Turns the cached plan catalogue from the repository's maps store into a flow of flat NetworkPlan
 * lists limited to one source and name. stream asks the store for cached data without a refresh.
 * performFilter then keeps the matching PlanInfo entries, and toGroupItem supplies each entry's
 * maps, which are wrapped as PlanItems.
 */
package com.calberio.feature.transport.networkplans.domain

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Use case that retrieves a list of plans filtered by source and name
 */
class GetPlansBySourceAndNameUseCase(
    private val repo: NetworkPlanRepository
) {

    fun stream(
        source: PlanInfo.Source,
        name: String,
    ): Flow<Result<List<NetworkPlan>>> {
        return repo.maps.stream(
            StoreRequest.cached(
                key = Unit,
                refresh = false,
            ),
        ).map {
            // Loading yields an empty list, while NoNewData and store errors both yield a single
            // NoResult marker.
            when (it) {
                is StoreResponse.Loading -> Result.Success(emptyList())
                is StoreResponse.NoNewData -> Result.Success(listOf(NetworkPlan.NoResult))
                is StoreResponse.Data -> {
                    // A Result.Error from inside the store data is passed through unchanged
                    // instead of becoming NoResult.
                    when (val result = it.value) {
                        is Result.Success -> {
                            Result.Success(
                                performFilter(result.data, source, name).map { plan ->
                                    plan.toGroupItem().maps
                                        .map { plan ->
                                            NetworkPlan.PlanItem(plan)
                                        }
                                }.flatten()
                            )
                        }
                        is Result.Error -> result
                    }
                }
                is StoreResponse.Error -> Result.Success(listOf(NetworkPlan.NoResult))
            }
        }
    }

    internal fun performFilter(
        filterList: List<PlanInfo>,
        source: PlanInfo.Source,
        name: String
    ) = filterList.filter {
        // Both fields must match exactly. An empty input or no match gives an empty list, which
        // stream emits as a Success with no items.
        it.name == name && it.source == source
    }
}
