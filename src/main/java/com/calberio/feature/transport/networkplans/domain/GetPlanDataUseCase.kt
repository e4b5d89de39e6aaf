/*
 * Fetches the file for one plan at a given location from the repository's mapFile store, running
 * on the IO dispatcher.
 */
package com.calberio.feature.transport.networkplans.domain

import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.repository.core.data.transport.networkplans.MapFileQuery
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPlanDataUseCase internal constructor(
    private val repo: NetworkPlanRepository
) {

    suspend operator fun invoke(
        location: String,
        plan: PlanInfo.Plan,
    ): Result<File> {
        return withContext(Dispatchers.IO) {
            // Any exception from the store lookup is caught and returned as Result.Error instead
            // of being thrown to the caller.
            runCatching {
                repo.mapFile.get(MapFileQuery(location, plan))
            }.getOrElse { Result.Error(it) }
        }
    }
}
