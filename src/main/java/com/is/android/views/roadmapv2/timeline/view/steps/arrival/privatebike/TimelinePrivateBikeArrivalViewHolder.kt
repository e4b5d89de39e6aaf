/*
 * Shows the arrival header for a private bike step. When the arrival bike park has alternatives,
 * it also shows a block that counts the parks and offers a tap target for choosing among them.
 * bindItem always sets the title, then returns early for steps that are not PrivateBikeStep. For
 * bike steps it either hides the block and clears its click listener, or it shows the block, sets
 * the plural count text and installs a click that passes the step to the timeline listener.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.arrival.privatebike

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep
import com.calberio.instantbase.model.trip.results.step.Step
import com.`is`.android.R
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

class TimelinePrivateBikeArrivalViewHolder(parent: ViewGroup) :
    TimelineBaseStepDecoratableViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_private_bike_arrival, parent, false)
    ) {
    
    companion object {
        const val CHANGE_BIKE_PARK_REQUEST_CODE = 2600
    }
    
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val stepHeaderLabel: TextView = itemView.findViewById(R.id.step_header_arrival_label)
    private val bikeParkInfoContainer = itemView.findViewById<ConstraintLayout>(R.id.layout_arrival_bike_parks)
    private val arrivalBikeParkInfo = itemView.findViewById<TextView>(R.id.bike_park_info)
    private val bikeParkDetail = itemView.findViewById<View>(R.id.bikeParkDetail)
    
    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderLabel
    }
    
    fun bindItem(lastStep: Step, timelineListener: RoadmapV2TimelineListener) {
        stepHeaderTitle.text = getHeaderTitle(lastStep)
        if(lastStep !is PrivateBikeStep) return
        
        val alternatives = lastStep.arrivalBikePark?.alternatives
        // With no alternatives the bike park block is hidden, so a recycled holder made visible
        // by an earlier bind does not keep it.
        if (alternatives.isNullOrEmpty()) {
            bikeParkInfoContainer.visibility = View.GONE
            bikeParkDetail.setOnClickListener(null)
            return
        }
        
        bikeParkInfoContainer.visibility = View.VISIBLE
        
        // The arrival bike park itself counts along with its alternatives
        val alternativesCount = alternatives.size + 1
        val bikeParksInfoText = itemView.context.resources.getQuantityString(
            R.plurals.arrival_bike_parks_count,
            alternativesCount,
            alternativesCount
        )
        
        // The plural string is parsed as HTML, so any markup in the resource is rendered as styled
        // text.
        arrivalBikeParkInfo.text = Html.fromHtml(bikeParksInfoText)
        // Setting the listener replaces the one from a previous bind, so a tap always reports the
        // step from the latest bind.
        bikeParkDetail.setOnClickListener {
            timelineListener.pickBikeParkAlternatives(lastStep)
        }
    }
    
    /**
     * Builds the same title as the generic arrival holder: the arrival hour with the destination's
     * name and city, both passed as null when there is no destination.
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
}
