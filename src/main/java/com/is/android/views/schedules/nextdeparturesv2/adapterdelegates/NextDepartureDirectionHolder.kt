/*
 * Binds a direction section header: a click forwards the item's departure, direction and line to
 * the interaction callback, and the line icon shows only when a line exists and hideLineIcon is
 * false. The title prefers the display label over the raw direction.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.databinding.NextDeparturesDirectionSectionItemBinding

/**
 * The ViewHolder displaying a direction section in the next departures list.
 */
class NextDepartureDirectionHolder(
    val binding: NextDeparturesDirectionSectionItemBinding,
    private val hideLineIcon: Boolean,
    private val interaction: NextDepartureDirectionSectionInteraction
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NextDepartureDirectionSectionAdapterItem) {
        binding.apply {
            nextDepartureDirectionSection.setOnClickListener {
                interaction.onItemClicked(nextDeparture = item.nextDeparture, direction = item.scheduleDirection, line = item.line)
            }
            if (item.line != null && !hideLineIcon) {
                nextDepartureDirectionSectionLineIcon.build(item.line)
                nextDepartureDirectionSectionLineIcon.visibility = View.VISIBLE
            } else nextDepartureDirectionSectionLineIcon.visibility = View.GONE
            // A null or empty display falls back to direction, so display "" with direction
            // "North" shows "North".
            nextDepartureDirectionSectionText.text = if (item.scheduleDirection.display.isNullOrEmpty()) item.scheduleDirection.direction else item.scheduleDirection.display
        }
    }
}
