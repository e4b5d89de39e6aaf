/*
 * Renders one direct departure row: bindView reads the time record from the item's SchedulesDirect
 * and fills the journey name, destination and time widgets of the inflated binding.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calberio.model.core.data.place.RealTimeStatus
import com.`is`.android.databinding.NextDeparturesDirectItemBinding

class NextDepartureDirectHolder(val binding: NextDeparturesDirectItemBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(inflater: LayoutInflater, parent: ViewGroup) : this(
        binding = NextDeparturesDirectItemBinding.inflate(inflater, parent, false)
    )

    fun bindView(item: NextDepartureDirectAdapterItem) {
        val time = item.schedulesDirect.time

        // Visibility is set in both branches because holders are recycled; a null or empty name
        // uses GONE, so the view takes no space.
        if (!time.vehiclejourneyname.isNullOrEmpty()) {
            binding.vehicleJourneyNameText.apply {
                visibility = View.VISIBLE
                text = time.vehiclejourneyname
            }
        } else {
            binding.vehicleJourneyNameText.visibility = View.GONE
        }

        binding.apply {
            destinationText.text = time.destinationdisplay
            // A null destination uses INVISIBLE rather than GONE, so the row keeps its layout
            // space.
            destinationText.visibility = if (time.destinationdisplay != null) View.VISIBLE else View.INVISIBLE
            // When tryFrom returns null the status falls back to THEORETIC; departurewait is
            // widened to Long for setSchedule.
            timeText.setSchedule(RealTimeStatus.tryFrom(time.realtime) ?: RealTimeStatus.THEORETIC, time.info, time.departurewait.toLong(), time.departureHour, item.isDisplayLastMinutes)
        }
    }
}
