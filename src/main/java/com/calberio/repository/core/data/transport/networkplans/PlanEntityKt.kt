/*
 * Maps stored plan rows to PlanInfo and back again.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.calberio.model.core.data.plans.PlanInfo

/**
 * Every row is placed under the single category name and code that the caller supplies.
 */
internal fun List<PlanEntity>.toPlanInfo(source: PlanInfo.Source, name: String?, code: Int?) = PlanInfo(
    source = source,
    name = name,
    code = code,
    maps = map { it.toPlan() },
)

/**
 * A stored 0 becomes null, so timestamp 0 gives filenameFor(link, null) and 1700 gives
 * filenameFor(link, 1700).
 */
fun PlanEntity.toPlan() = PlanInfo.Plan(
    url = link,
    sizeInMb = sizeInMb,
    lastModifiedAt = lastModifiedAt,
    label = label,
    savedFileName = lastSavedTimestamp?.let { timestamp ->
        LocalNetworkPlanDataSource.filenameFor(
            link,
            timestamp.takeIf { cached -> cached != 0L },
        )
    },
)

/**
 * Every row gets id 0 so Room generates ids, and copies the parent's name, code and source string.
 * lastSavedTimestamp stays null.
 */
internal fun PlanInfo.toPlanEntityList() = maps.map {
    PlanEntity(
        id = 0,
        sizeInMb = it.sizeInMb,
        link = it.url,
        lastModifiedAt = it.lastModifiedAt,
        label = it.label,
        categoryLabel = name,
        categoryCode = code,
        source = source.toString()
    )
}
