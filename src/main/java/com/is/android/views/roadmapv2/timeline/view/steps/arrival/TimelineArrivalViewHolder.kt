/*
 * Displays the arrival header of a timeline. bindItem writes a visible title and a separate
 * content description, both built by TimelineViewHolderHelper.getDepartureInfos from the step's
 * arrival hour and its destination place. The header label is returned to the decoratable base
 * class as its departure point Y anchor view.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.arrival

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.calberio.instantbase.model.trip.results.step.Step
import com.`is`.android.R
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

class TimelineArrivalViewHolder(parent: ViewGroup) :
    TimelineBaseStepDecoratableViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_arrival, parent, false)
    ) {

    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val stepHeaderLabel: TextView = itemView.findViewById(R.id.step_header_arrival_label)

    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderLabel
    }

    fun bindItem(lastStep: Step) {
        stepHeaderTitle.text = getHeaderTitle(lastStep)
        stepHeaderTitle.contentDescription = getHeaderTitleDescription(lastStep)
    }

    /**
     * When the step has no destination place, the station and city are both passed as null, while
     * the arrival hour is still passed.
     */
    private fun getHeaderTitle(step: Step): CharSequence? {
        return step.to.let {
            TimelineViewHolderHelper.getDepartureInfos(
                departureHour = step.arrivalHour,
                stationName = it?.name,
                cityName = it?.city
            )
        }
    }

    /**
     * The description differs from the title when the destination stop has an address that
     * setNullIfBlank keeps non-null. In that case the city is dropped and the address is appended
     * after the departure infos. Otherwise the city stays and an empty string is appended.
     * Example: an address "Quai 3" gives the infos with a null city, followed by "Quai 3".
     */
    private fun getHeaderTitleDescription(step: Step): CharSequence? {
        val place = step.to
        return StringBuilder().apply {
            append(
                TimelineViewHolderHelper.getDepartureInfos(
                    departureHour = step.arrivalHour,
                    stationName = place?.name,
                    cityName = if (step.toStop?.address.setNullIfBlank() != null || place == null) null else place.city
                )
            )
            append(step.toStop?.address ?: "")
        }.toString()
    }
}
