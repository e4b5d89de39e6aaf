/*
 * Serves disruption data from a local store of seen ids and a remote per-line service. Active
 * notifiable disruptions are fetched remotely, passed to the local writer and read back from the
 * local reader, while marking, clearing and line lookups delegate directly to the data sources.
 */
package com.calberio.repository.core.data.transport.disruptions

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.model.core.data.transport.DisruptionLinkId
import com.calberio.model.core.data.transport.Line
import com.calberio.webservice.core.data.disruptions.toModel
import java.util.Date

class DefaultDisruptionRepository(
    private val localDataSource: LocalDisruptionDataSource,
    private val remoteDataSource: RemoteDisruptionDataSource
) : DisruptionRepository {

    override val seenDisruptions: Store<Unit, List<String>> =
        StoreBuilder.from(Fetcher.ofFlow { _: Unit -> localDataSource.seenDisruptionIds }).build()

    /**
     * Both the reader and the writer ignore the line-id key, so any key reads back whatever was
     * last written.
     */
    override val activeNotifiableDisruptions: Store<List<String>, List<DisruptionLinkId>> =
        StoreBuilder.from(
            fetcher = Fetcher.of { linesIds: List<String> ->
                val response = remoteDataSource.getDisruptionsForLines(linesIds)
                // A null response or missing lines gives an empty list, which still reaches the
                // writer.
                response?.toModel()
                    ?.lines
                    ?.flatMap { it.currentDisruptions } ?: listOf()
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = { localDataSource.getActiveDisruptionsForLines() },
                writer = { _, disruptions -> localDataSource.writeActiveDisruptions(disruptions) }
            ),
        ).build()

    override suspend fun markDisruptionAsSeen(id: String, endsAt: Date) {
        localDataSource.markDisruptionAsSeen(id, endsAt)
    }

    /**
     * toMap keeps the last date for a repeated id, so [("a", d1), ("a", d2)] marks "a" with d2.
     */
    override suspend fun markDisruptionsAsAseen(disruptions: List<Pair<String, Date>>) =
        localDataSource.markDisruptionAsSeen(disruptions.toMap())

    override suspend fun clearDisruptionsBefore(before: Long) {
        localDataSource.clearDisruptionsBefore(before)
    }

    // Prefer the lines attached to each entry; otherwise collect the lines of the current disruptions
    override suspend fun getLinesDisruption(lineIds: List<String>) =
        remoteDataSource.getLinesDisruption(lineIds)
            ?.toModel()?.lines
            ?.let { disruption ->
                disruption.mapNotNull { it.line }.ifEmpty {
                    // A line shared by several disruptions is kept once, at its first occurrence.
                    disruption.flatMap { it.currentDisruptions.flatMap { it.lines } }.distinctBy { it.id }
                }
            }
            .orEmpty()
}
