package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.place.RealTimeStatus
import com.`is`.android.databinding.NextDeparturesTimesboardItemV2Binding
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.views.schedules.nextdeparturesv2.model.NextDepartureTimeboardsAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

/**
 * One departure of a timesboard: the line, the train number, the destination, the boarding point,
 * the delay and the departure time. A tap hands the departure to the interaction.
 */
class NextDepartureTimesboardAdapterDelegate(
    private val inflater: LayoutInflater,
    private val interaction: NextDepartureTimesboardInteraction
) : AbsListItemAdapterDelegate<NextDepartureTimeboardsAdapterItem, NextDepartureAdapterInterface, NextDepartureTimesboardAdapterDelegate.Holder>() {

    override fun isForViewType(
        item: NextDepartureAdapterInterface,
        items: MutableList<NextDepartureAdapterInterface>,
        position: Int
    ): Boolean = item is NextDepartureTimeboardsAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        Holder(NextDeparturesTimesboardItemV2Binding.inflate(inflater, parent, false))

    override fun onBindViewHolder(
        item: NextDepartureTimeboardsAdapterItem,
        viewHolder: Holder,
        payloads: MutableList<Any>
    ) {
        val time = item.schedulesDirect.time
        with(viewHolder.binding) {
            livIconTrain.build(
                time.lineid,
                time.color.parseColor(Color.BLACK),
                time.textcolor.parseColor(Color.WHITE),
                time.linesname,
                null,
                null
            )
            tvNumTrain.text = time.vehiclejourneyname
            tvNomStation.text = time.destinationdisplay
            boardingPoint.text = time.boardingPoint
            boardingPoint.visibility = if (time.boardingPoint.isNullOrEmpty()) View.GONE else View.VISIBLE
            delayGroup.visibility = if (time.departureDelay > 0) View.VISIBLE else View.GONE
            delayTimeValue.text = "+${time.departureDelay}"
            upcomingDeparture.setSchedule(
                RealTimeStatus.tryFrom(time.realtime) ?: RealTimeStatus.THEORETIC,
                time.info,
                time.departurewait.toLong(),
                time.departureHour,
                false
            )
            root.setOnClickListener { interaction.onItemClicked(time) }
        }
    }

    class Holder(val binding: NextDeparturesTimesboardItemV2Binding) : RecyclerView.ViewHolder(binding.root)
}
