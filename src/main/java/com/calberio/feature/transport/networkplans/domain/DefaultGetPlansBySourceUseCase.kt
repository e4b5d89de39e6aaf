/*
 * Streams the network plans for one source, mapping each store response into a Result list for
 * display. While loading, the list is empty. No new data or an error gives a single NoResult
 * entry. Data is filtered by source and turned into group items.
 */
package com.calberio.feature.transport.networkplans.domain

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.core.utilities.result.orEmptyList
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class DefaultGetPlansBySourceUseCase(
    private val repo: NetworkPlanRepository
) : GetPlansBySourceUseCase {

    override fun stream(source: PlanInfo.Source): Flow<Result<List<NetworkPlan>>> {
        // With refresh set to true, the store emits cached data and also fetches fresh data, so
        // collectors may see several emissions per subscription.
        return repo.maps.stream(request = StoreRequest.cached(key = Unit, refresh = true))
            .map { response ->
                when (response) {
                    is StoreResponse.Loading -> Result.Success(emptyList())
                    is StoreResponse.NoNewData -> Result.Success(listOf(NetworkPlan.NoResult))
                    is StoreResponse.Error -> Result.Success(listOf(NetworkPlan.NoResult))
                    is StoreResponse.Data -> {
                        // Filtering and grouping run inside Result.map, so an error result passes
                        // through unchanged.
                        val result = response.value
                            .map { data -> data.performFilter(source) }
                            .map { data ->
                                data.map { it.toGroupItem() }
                            }
                        val networkPlans = result.orEmptyList()
                        // A single group is shown directly as its plans
                        if (networkPlans.size == 1 && result !is Result.Error) {
                            Result.Success(networkPlans.first().maps.map { item -> NetworkPlan.PlanItem(item) })
                        } else {
                            result
                        }
                    }
                }
            }
    }

    /**
     * Keeps only the plans whose source equals the requested one, in their original order.
     */
    private fun List<PlanInfo>.performFilter(
        source: PlanInfo.Source,
    ): List<PlanInfo> = filter { it.source == source }
}
