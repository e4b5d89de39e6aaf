package com.calberio.repository.core.data.transport.disruptions

import com.calberio.model.core.data.transport.Disruption
import com.calberio.model.core.data.transport.DisruptionLinkId
import com.calberio.repository.core.data.transport.TransportDatabase
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Holds active disruptions only in memory, while seen ids are stored in the database, so the
 * unseen list is rebuilt from both sources.
 */
class LocalDisruptionDataSource(
    private val database: TransportDatabase,
    private val disruptionDao: DisruptionDao,
) {

    /**
     * Disruptions cache flow
     */
    private val disruptionsCache = MutableStateFlow(emptyList<DisruptionLinkId>())

    val seenDisruptionIds: Flow<List<String>>
        get() = disruptionDao.getSeenDisruptionIds().flowOn(Dispatchers.IO)

    /**
     * [Flow] of the cached active disruptions that have not been seen yet.
     */
    fun getActiveDisruptionsForLines(): Flow<List<DisruptionLinkId>> {
        // Emits again whenever either the cache is rewritten or the seen table changes, so marking
        // a disruption as seen removes it from this flow.
        return disruptionsCache.combine(seenDisruptionIds) { disruptions, seenDisruption ->
            disruptions.filter {
                !seenDisruption.contains(it.id)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Writes the latest Active [Disruption]s to the in memory cache.
     */
    fun writeActiveDisruptions(disruptions: List<Disruption>) {
        // Keeps only the first disruption for each id, so two entries sharing an id yield one
        // DisruptionLinkId. An empty list clears the cache.
        disruptionsCache.value = disruptions.distinctBy { it.id }
            .map { disruption -> DisruptionLinkId(disruption.id) }
    }

    /**
     * Remove all seen disruptions expiring before the given date from the database.
     *
     * @param before timestamp
     */
    suspend fun clearDisruptionsBefore(before: Long): Unit = withContext(Dispatchers.IO) {
        // Seen rows are compared against their own expiresOn timestamp, in milliseconds, so this
        // should take the same unit as Date.time.
        disruptionDao.clearDisruptionsBefore(before)
    }

    /**
     * Mark a disruption as seen in database.
     *
     * @param disruptionId Id of the disruption.
     * @param disruptionEndsAt End date of the disruption.
     */
    suspend fun markDisruptionAsSeen(
        disruptionId: String,
        disruptionEndsAt: Date,
    ): Unit = withContext(Dispatchers.IO) {
        disruptionDao.markDisruptionAsSeen(
            seenDisruption = SeenDisruption(
                id = disruptionId,
                expiresOn = disruptionEndsAt.time
            )
        )
    }

    /**
     * Mark the following disruptions as seen in database.
     *
     * @param disruptions Map of Id to Due dates of disruptions.
     */
    suspend fun markDisruptionAsSeen(
        disruptions: Map<String, Date>,
    ): Unit = withContext(Dispatchers.IO) {
        // Writes every entry in one transaction, so observers of the seen ids get a single change
        // instead of one per disruption.
        database.runInTransaction {
            disruptions.forEach { (id, dueDate) ->
                disruptionDao.markDisruptionAsSeen(
                    seenDisruption = SeenDisruption(
                        id = id,
                        expiresOn = dueDate.time
                    )
                )
            }
        }
    }
}
