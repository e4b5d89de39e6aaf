/*
 * Writes a plan's bytes to local storage, records the save in the plans table, then removes the
 * copy saved before it. The previous lastSavedTimestamp must be read before updateLastSaved runs,
 * because it is what locates the old file.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.calberio.log.Timber

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the arguments of one save so the work can run later as a suspend block on a
 * CoroutineScope.
 */
internal class LocalNetworkPlanDataSourceSavePlanBytesClosure2x1(
    private val source: LocalNetworkPlanDataSource,
    private val planUrl: String,
    private val location: String,
    private val planTimestamp: Long?,
    private val bytes: ByteArray,
) : suspend (CoroutineScope) -> Boolean? {

    override suspend fun invoke(scope: CoroutineScope): Boolean? {
        Timber.i("Trying to figure out if we should delete something")
        // A missing row or a null lastSavedTimestamp leaves nothing to delete.
        val planFile = source.database.networkPlanDao().get(planUrl)
        val lastSavedTimestamp = planFile?.lastSavedTimestamp

        Timber.i("Attempting to save plans")
        val oldFile = source.getFileForPlan(location, planUrl, planTimestamp)
        val newFile = source.getFileForPlan(location, planUrl, planTimestamp)
        when {
            // A null planTimestamp is stored as 0, which PlanEntity.toPlan turns back into null.
            planTimestamp != null -> {
                if (!newFile.exists()) newFile.createNewFile()
                newFile.writeBytes(bytes)
            }
            else                  -> {
                if (!oldFile.exists()) oldFile.createNewFile()
                oldFile.writeBytes(bytes)
            }
        }

        // Update file data
        source.database.networkPlanDao().updateLastSaved(planUrl, planTimestamp ?: 0)

        // Cleanup old files if available
        Timber.i("Deleting old saved file if needed")
        // Returns null when there is no earlier file apart from the one just written, otherwise
        // whether the previous file was deleted.
        return lastSavedTimestamp?.let { source.getFileForPlan(location, planUrl, it) }
            ?.takeIf { it != newFile }?.delete()
    }
}
