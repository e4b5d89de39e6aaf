/*
 * Exposes plan catalogues as Stores keyed by Unit, a Store that resolves a MapFileQuery to a local
 * File, and a call that removes saved maps for a location.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.plans.PlanInfo

import java.io.File

interface NetworkPlanRepository {

    val maps: Store<Unit, Result<List<PlanInfo>>>
    val legacyMaps: Store<Unit, Result<List<PlanInfo>>>
    val mapFile: Store<MapFileQuery, Result<File>>

    suspend fun deleteAllMapsLocally(location: String)
}
