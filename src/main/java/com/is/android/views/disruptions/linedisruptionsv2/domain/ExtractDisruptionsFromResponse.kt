/*
 * Turns a line-disruption response into two row lists: current disruptions, and future ones
 * grouped under headers. Only the first line in the response is read, and its disruption links are
 * resolved by id against the response's flat disruptions list before MapDisruptionsToListItem
 * converts them. Any non-success result, or a response without lines, yields two empty lists.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2.domain

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.transport.LineDisruptionInfo
import com.`is`.android.views.disruptions.linedisruptionsv2.ResolvedDisruptionGroup
import com.`is`.android.views.disruptions.linedisruptionsv2.adapterdelegates.LineDisruptionItem

class ExtractDisruptionsFromResponse(
    private val mapToListItems: MapDisruptionsToListItem,
) {
    operator fun invoke(res: Result<LineDisruptionInfo>): Output =
        when (res) {
            is Result.Success -> {
                val line = res.data.lines.firstOrNull()

                if (line == null) {
                    Output(emptyList(), emptyList())
                } else {
                    // A group keeps the response's disruption order, not its link order, and skips
                    // ids with no match; a null disruptions block or groupedFutures gives no
                    // groups.
                    val resolvedGroups = line.disruptions?.groupedFutures?.map {
                        ResolvedDisruptionGroup(
                            label = it.label,
                            disruptions = it.disruptionLinks.map { link -> link.id }.let { ids ->
                                res.data.disruptions.filter { ids.contains(it.id) }
                            }
                        )
                    } ?: emptyList()

                    // Currents follow link order; unmatched links are dropped, and if several
                    // disruptions share an id only the first is used.
                    val curDisruptions = line.disruptions?.currents?.mapNotNull { link ->
                        res.data.disruptions.find { it.id == link.id }
                    } ?: emptyList()

                    Output(
                        currents = mapToListItems.simple(curDisruptions),
                        futures = mapToListItems.grouped(resolvedGroups)
                    )
                }
            }
            else -> Output(emptyList(), emptyList())
        }

    data class Output(val currents: List<LineDisruptionItem>, val futures: List<LineDisruptionItem>)
}
