/*
 * Sends locally stored BI tags to the server in batches. syncBITag reads up to limit tags from the
 * local source and converts each one to a BIRequest. It sends them all in one remote call, then
 * deletes them locally unless the send failed with a NetworkCallException. The result holds the
 * number of tags sent, or the error.
 */
package com.calberio.repository.bicollector

import com.calberio.core.utilities.result.Result
import com.calberio.model.bicollector.data.BIContent
import com.calberio.model.bicollector.data.BITag
import com.calberio.repository.bicollector.datasources.BIOnlineDataSource
import com.calberio.repository.bicollector.datasources.BiLocalDataSource
import com.calberio.repository.bicollector.models.BITagWithContentEntity
import com.calberio.sdk.result.NetworkCallException
import com.calberio.webservice.bicollector.BIRequest

class BIRepository (
    private val remote: BIOnlineDataSource,
    private val local: BiLocalDataSource,
) {
    suspend fun saveTags(biTag: BITag) = local.save(biTag)

    /**
     * Returns success(0) without any remote call when nothing is stored, and passes a failed local
     * read through unchanged.
     */
    suspend fun syncBITag(limit: Int): Result<Int> {
        return when (val localResult = local.getAll(limit)) {
            is Result.Success -> {
                val tags = localResult.data
                if (tags.isEmpty()){
                    return Result.success(0)
                }

                val requestData = tags.map { it.toEntity() }
                val syncResult = remote.sendBatch(requestData)
                // Cleanup runs before the error check, so a failure that is not a network error
                // still removes the batch before that error is returned.
                processSyncResult(syncResult, tags)

                if (syncResult is Result.Error) {
                    return syncResult
                }
                // This counts the tags read, not the limit, so a limit of 50 with 12 stored tags
                // returns 12.
                Result.success(tags.size)
            }
            is Result.Error -> localResult
        }
    }

    // Tags are kept for a later retry only when the failure was a network error.
    private suspend fun processSyncResult(syncResult: Result<Unit>, tags: List<BITagWithContentEntity>) {
        val shouldDelete = (syncResult !is Result.Error || syncResult.exception !is NetworkCallException)
        if (shouldDelete) {
            local.deleteBITag(tags)
        }
    }

    /**
     * Each stored content row becomes one key/value event under the tag's name.
     */
    private fun BITagWithContentEntity.toEntity(): BIRequest = BIRequest(
        tag = this.biTag.tag,
        events = this.biContents.map { content ->
            BIContent(content.key, content.value)
        }
    )

}
