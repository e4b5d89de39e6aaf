package com.calberio.feature.transport.networkplans.domain

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.plans.PlanInfo
import kotlinx.coroutines.flow.Flow

/**
 * Use case that retrieves a list of plans filtered by source
 */
interface GetPlansBySourceUseCase {

    /**
     * Retrieve a list of plans filtered by [source]
     */
    fun stream(source: PlanInfo.Source): Flow<Result<List<NetworkPlan>>>
}
