/*
 * Converts parsed responses to PlanInfo and drops any single plan that cannot be converted.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.calberio.log.Timber
import com.calberio.model.core.data.plans.PlanInfo

fun NetworkPlanResponse.toPlanInfo(source: PlanInfo.Source) = PlanInfo(
    source = source,
    name = name,
    code = code,
    maps = maps.mapNotNull {
        // toPlan throws on a null link or label, so that entry is logged and skipped and the rest
        // are kept.
        try {
            it.toPlan()
        } catch (e: Exception) {
            Timber.parser(SinglePlanResponse::class.simpleName ?: "Unknown", it, e)
            null
        }
    }
)


fun SinglePlanResponse.toPlan() = PlanInfo.Plan(
    url = link!!,
    label = label!!,
    lastModifiedAt = timestamp,
    sizeInMb = sizeInMb,
)
