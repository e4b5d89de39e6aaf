/*
 * Key for the mapFile store: a storage location and one plan.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.calberio.model.core.data.plans.PlanInfo

data class MapFileQuery(val location: String, val plan: PlanInfo.Plan)
