/*
 * Contract for disruption data: two Stores for seen ids and for active notifiable disruptions
 * keyed by line ids, plus suspend calls to record seen disruptions, purge old ones and look up
 * lines.
 */
package com.calberio.repository.core.data.transport.disruptions

import com.dropbox.android.external.store4.Store
import com.calberio.model.core.data.transport.DisruptionLinkId
import com.calberio.model.core.data.transport.Line
import java.util.Date

interface DisruptionRepository {
    val seenDisruptions: Store<Unit, List<String>>
    val activeNotifiableDisruptions: Store<List<String>, List<DisruptionLinkId>>
    suspend fun markDisruptionAsSeen(id: String, endsAt: Date)
    suspend fun markDisruptionsAsAseen(disruptions: List<Pair<String, Date>>)
    suspend fun clearDisruptionsBefore(before: Long)
    suspend fun getLinesDisruption(lineIds: List<String>): List<Line>
}
