/*
 * Maps a PlanInfo to a GroupItem whose plans each carry the parent entry's code alongside their
 * own file details.
 */
@file:JvmName("GetPlansBySourceUseCaseKt")

package com.calberio.feature.transport.networkplans.domain

import com.calberio.model.core.data.plans.PlanInfo

fun PlanInfo.toGroupItem(): NetworkPlan.GroupItem {
    return NetworkPlan.GroupItem(
        name = this.name,
        code = this.code,
        maps = this.maps.map { plan ->
            Plan(plan.url, plan.label, plan.lastModifiedAt, plan.sizeInMb, plan.savedFileName, this.code)
        }
    )
}
