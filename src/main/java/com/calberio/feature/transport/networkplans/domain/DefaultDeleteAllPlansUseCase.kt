/*
 * Deletes all stored network plans in three steps: it clears the repository's map cache, removes
 * the locally downloaded maps under the downloader's file location, then removes the plan
 * directory whose path is kept in preferences.
 */
package com.calberio.feature.transport.networkplans.domain

import android.content.Context
import android.content.SharedPreferences
import com.calberio.feature.interop.transport.DeleteAllPlansUseCase
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import java.io.File

internal class DefaultDeleteAllPlansUseCase(
    private val applicationContext: Context,
    private val repository: NetworkPlanRepository,
    private val preferences: SharedPreferences
) : DeleteAllPlansUseCase {

    override suspend fun invoke() {
        repository.maps.clearAll()
        // This step is skipped when the downloader reports no file location.
        MapDownloaderService.getFileLocation(applicationContext)
            ?.absolutePath
            ?.let { repository.deleteAllMapsLocally(it) }

        preferences.getString("network_plan_directory", null)?.let {
            File(it).apply {
                // A path that is missing or names a plain file is left alone, so only an existing
                // directory is removed.
                if (exists() && isDirectory) {
                    deleteRecursively()
                }
            }
        }
    }
}
