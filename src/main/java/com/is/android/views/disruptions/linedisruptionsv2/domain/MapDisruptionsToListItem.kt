/*
 * Converts transport disruptions into LinesDisruption rows for the list adapter. simple maps a
 * flat list, while grouped emits a Header for each group followed by its disruptions or an Empty
 * row. Both pass any item whose conversion throws to Timber.parser and skip it, so one bad record
 * does not empty the list.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2.domain

import com.calberio.instantbase.model.disruptions.DisruptionMessage
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Disruption
import com.calberio.model.core.data.transport.Line
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.network.location.line.LineExtensions
import com.`is`.android.views.disruptions.linedisruptionsv2.ResolvedDisruptionGroup
import com.`is`.android.views.disruptions.linedisruptionsv2.adapterdelegates.LineDisruptionItem

class MapDisruptionsToListItem {

    private fun mapToInstantBase(
        disruption: com.calberio.model.core.data.transport.Disruption,
    ): LinesDisruption =
        LinesDisruption().apply {
            this.updateDate = disruption.updateDate
            this.startValidity = disruption.startValidity
            // Lines that createUnknownLine rejects are reported and skipped, so lines may be
            // shorter than disruption.lines.
            lines =
                disruption.lines.mapNotNull {
                    try {
                        LineExtensions.createUnknownLine(it)
                    } catch (e: Exception) {
                        Timber.parser(Line::class.simpleName ?: "Unknown", it, e)
                        null
                    }
                }
            // The first surviving line becomes mainLine, which is null when no line converted.
            mainLine = lines.firstOrNull()
            issued = disruption.issueDate
            id = disruption.id
            category = disruption.category
            criticity = disruption.criticity
            // Each raw message string is wrapped in its own DisruptionMessage with only text set.
            messages =
                disruption.messages.map { message ->
                    DisruptionMessage().apply {
                        text = message
                    }
                }
            operatorid = disruption.operatorId
            title = disruption.title
            url = disruption.url
        }

    fun simple(items: List<com.calberio.model.core.data.transport.Disruption>): List<LineDisruptionItem> =
        items.mapNotNull {
            try {
                LineDisruptionItem.Disruption(mapToInstantBase(it))
            } catch (e: Exception) {
                Timber.parser(Disruption::class.simpleName ?: "Unknown", it, e)
                null
            }
        }

    fun grouped(items: List<ResolvedDisruptionGroup>): List<LineDisruptionItem> =
        items.mapNotNull {
            try {
                // A group with disruptions [a, b] yields Header, a, b. A group whose disruptions
                // are all absent or all fail yields Header, Empty. A null label becomes an empty
                // title.
                listOf(
                    LineDisruptionItem.Header(it.label ?: ""),
                    *simple(it.disruptions).ifEmpty { listOf(LineDisruptionItem.Empty) }.toTypedArray()
                )
            } catch (e: Exception) {
                Timber.parser(ResolvedDisruptionGroup::class.simpleName ?: "Unknown", it, e)
                null
            }
        }.flatten()
}
