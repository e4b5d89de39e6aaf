/*
 * Exposes the plans from the repository's legacyMaps store as one flow of flat NetworkPlan lists,
 * with no filtering. invoke requests cached data with refresh enabled, so the store can serve its
 * cache and then emit fresh network data. Each PlanInfo's maps become PlanItems tagged with that
 * entry's code.
 */
package com.calberio.feature.transport.networkplans.domain

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Use case that retrieves a list of plans downloaded from the network
 */
class GetPlansFromNetworkUseCase(
    private val repo: NetworkPlanRepository,
) {

    operator fun invoke(): Flow<Result<List<NetworkPlan>>> {
        return repo.legacyMaps.stream(
            StoreRequest.cached(
                key = Unit,
                refresh = true,
            ),
        ).map {
            // Loading maps to an empty list. Store errors and NoNewData both map to a single
            // NoResult marker instead of an error.
            when (it) {
                is StoreResponse.Loading -> Result.Success(emptyList<NetworkPlan>())
                is StoreResponse.Data -> {
                    when (val result = it.value) {
                        is Result.Success -> {
                            // Logs the whole unconverted list at debug level on every successful
                            // emission.
                            Timber.d("data : ${result.data}")
                            // Plans are built inline here rather than through toGroupItem, but
                            // they carry the same fields. For example, two entries with two and
                            // three maps give five PlanItems.
                            Result.Success(
                                result.data.map { planInfo ->
                                    planInfo.maps.map { plan ->
                                        NetworkPlan.PlanItem(
                                            Plan(
                                                plan.url,
                                                plan.label,
                                                plan.lastModifiedAt,
                                                plan.sizeInMb,
                                                plan.savedFileName,
                                                planInfo.code
                                            )
                                        )
                                    }
                                }.flatten()
                            )
                        }
                        is Result.Error -> result
                    }
                }
                is StoreResponse.Error -> Result.Success(listOf(NetworkPlan.NoResult))
                is StoreResponse.NoNewData -> Result.Success(listOf(NetworkPlan.NoResult))
            }
        }
    }
}
