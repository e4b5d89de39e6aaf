/*
 * Binds one NextDepartureDirectionTimeAdapterItem to its row. It fills the destination text, hides
 * the direction label and feeds the time view with the departure's real-time status, wait and
 * hour. It then sets or removes the click listener depending on the interaction given at
 * construction.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calberio.model.core.data.place.RealTimeStatus
import com.`is`.android.databinding.NextDeparturesDirectionTimeItemBinding

/**
 * A departure time row: destination and the time (in minutes or as an hour); the direction is left
 * to the section the row stands under. Without an interaction the row is not clickable.
 */
class NextDepartureDirectionTimeHolder(
    val binding: NextDeparturesDirectionTimeItemBinding,
    private val interaction: NextDepartureDirectionTimeItemInteraction?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates the row without attaching it to parent, leaving the attaching to RecyclerView.
     */
    constructor(inflater: LayoutInflater, parent: ViewGroup, interaction: NextDepartureDirectionTimeItemInteraction?) :
        this(NextDeparturesDirectionTimeItemBinding.inflate(inflater, parent, false), interaction)

    fun bindView(item: NextDepartureDirectionTimeAdapterItem) {
        val departure = item.nextDeparture
        binding.destinationText.text = departure.destinationdisplay
        // INVISIBLE rather than GONE keeps the destination's space in the layout when there is no
        // destination.
        binding.destinationText.visibility = if (departure.destinationdisplay.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // a row with a direction stands under that direction's section (or in the favourite's card), which names it
        binding.directionText.visibility = View.GONE
        // A null or unknown realtime code falls back to THEORETIC. The wait is widened to Long for
        // the time view.
        binding.timeText.setSchedule(
            RealTimeStatus.tryFrom(departure.realtime) ?: RealTimeStatus.THEORETIC,
            departure.info,
            departure.departurewait.toLong(),
            departure.departureHour,
            item.isDisplayLastMinutes
        )
        // Holders are reused, so a listener left from an earlier binding is removed explicitly
        // when there is no interaction.
        if (interaction == null) {
            binding.nextDepartureDirectionItemItemRoot.setOnClickListener(null)
            binding.nextDepartureDirectionItemItemRoot.isClickable = false
        } else {
            binding.nextDepartureDirectionItemItemRoot.setOnClickListener {
                interaction.onItemClicked(departure, item.scheduleDirection, item.line)
            }
        }
    }
}
