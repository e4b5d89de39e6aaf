/*
 * Inflates the departure row layout with attachToRoot false, so the RecyclerView adds it itself.
 * It also makes its header label the view returned by the base holder's departure-point anchor
 * hook.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.departure

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.`is`.android.R
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder

class TimelineDepartureViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.roadmap_v2_timeline_item_departure, parent, false)
) {

    private val stepHeaderLabel: TextView = itemView.findViewById(R.id.step_header_arrival_label)

    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderLabel
    }
}
