/*
 * Tells DiffUtil when two list rows are the same item and when their content is unchanged.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2.adapterdelegates

import androidx.recyclerview.widget.DiffUtil

internal class LineDisruptionItemDiffer : DiffUtil.ItemCallback<LineDisruptionItem>() {
    override fun areItemsTheSame(oldItem: LineDisruptionItem, newItem: LineDisruptionItem) = when {
        oldItem is LineDisruptionItem.Header && newItem is LineDisruptionItem.Header -> oldItem.title == newItem.title
        // Disruptions match by id alone, so an updated disruption with the same id counts as the
        // same row, and areContentsTheSame then decides whether it is redrawn.
        oldItem is LineDisruptionItem.Disruption && newItem is LineDisruptionItem.Disruption -> oldItem.inner.id == newItem.inner.id
        oldItem is LineDisruptionItem.Empty && newItem is LineDisruptionItem.Empty -> true
        else -> false
    }

    /**
     * Relies on equals: field equality for Header, whatever equality LinesDisruption defines for
     * Disruption, and identity for the Empty object.
     */
    override fun areContentsTheSame(oldItem: LineDisruptionItem, newItem: LineDisruptionItem): Boolean =
        oldItem == newItem
}
