/*
 * Shows timesboard rows in a list built from adapter delegates. isForViewType claims
 * NextDepartureTimeboardsAdapterItem items, onCreateViewHolder inflates the row, and
 * onBindViewHolder fills it from the item's time. Where the item has a line, the line's own id,
 * colours and short name are preferred. A tap hands the departure time back through
 * NextDepartureTimesboardInteraction.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calberio.model.core.data.place.RealTimeStatus
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.databinding.NextDeparturesTimesboardItemV2Binding
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.views.schedules.nextdeparturesv2.model.NextDepartureTimeboardsAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

/** Told which departure of a timesboard was tapped. */
interface NextDepartureTimesboardInteraction {
    /**
     * Receives the departure of the tapped row.
     */
    fun onItemClicked(nextDeparture: NextDeparture)
}

/**
 * Rows of a station timesboard (trains): line, train number, destination, boarding point, the
 * departure time and its delay.
 */
class NextDepartureTimesboardAdapterDelegate(
    private val inflater: LayoutInflater,
    private val interaction: NextDepartureTimesboardInteraction
) : AbsListItemAdapterDelegate<NextDepartureTimeboardsAdapterItem, NextDepartureAdapterInterface, NextDepartureTimesboardAdapterDelegate.Holder>() {

    /**
     * Holds only the row binding; all filling is done by the delegate.
     */
    class Holder(val binding: NextDeparturesTimesboardItemV2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun isForViewType(item: NextDepartureAdapterInterface, items: MutableList<NextDepartureAdapterInterface>, position: Int): Boolean =
        item is NextDepartureTimeboardsAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): Holder =
        Holder(NextDeparturesTimesboardItemV2Binding.inflate(inflater, parent, false))

    override fun onBindViewHolder(item: NextDepartureTimeboardsAdapterItem, holder: Holder, payloads: MutableList<Any>) {
        val time = item.schedulesDirect.time ?: return
        val line = item.schedulesDirect.line
        with(holder.binding) {
            // The background falls back to grey and the text to white when the colour is missing
            // or cannot be parsed.
            livIconTrain.build(
                line?.id ?: time.lineid, parseColor(line?.coloururl ?: time.color, Color.GRAY),
                parseColor(line?.textcoloururl ?: time.textcolor, Color.WHITE),
                line?.sname ?: time.linesname, line?.imageTimestamp, line?.imageName
            )
            tvNumTrain.text = time.vehiclejourneyname
            tvNomStation.text = time.destinationdisplay
            startText.text = time.departureHour
            boardingPoint.text = time.boardingPoint
            boardingPoint.visibility = if (time.boardingPoint.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Unknown real-time codes count as THEORETIC, and the live icon shows only for
            // REALTIME.
            val realtime = RealTimeStatus.tryFrom(time.realtime) ?: RealTimeStatus.THEORETIC
            realTimeIcon.visibility = if (realtime == RealTimeStatus.REALTIME) View.VISIBLE else View.GONE
            // The delay group shows only for a positive delay. For example, 0 hides it and 3 shows
            // "3".
            delayGroup.visibility = if (time.departureDelay > 0) View.VISIBLE else View.GONE
            delayTimeValue.text = time.departureDelay.toString()
            // Passes false where the direction time rows pass their item's display-last-minutes
            // flag.
            upcomingDeparture.setSchedule(realtime, time.info, time.departurewait.toLong(), time.departureHour, false)
            containerItem.setOnClickListener { interaction.onItemClicked(time) }
        }
    }

    /**
     * Accepts colours with or without a leading "#", so "FF0000" and "#FF0000" both parse. Null,
     * empty or unparsable input gives default, because Color.parseColor throws
     * IllegalArgumentException on bad input.
     */
    private fun parseColor(color: String?, default: Int): Int =
        try {
            if (color.isNullOrEmpty()) default else Color.parseColor(if (color.startsWith("#")) color else "#$color")
        } catch (e: IllegalArgumentException) {
            default
        }
}
