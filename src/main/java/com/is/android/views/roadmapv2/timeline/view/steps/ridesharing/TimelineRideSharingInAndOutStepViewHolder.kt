/*
 * Shows the header of a ride-sharing check-in or check-out step in the timeline. The holder
 * inflates its layout without attaching it to the parent and finds the title view once, when it is
 * built. bindItem only rewrites that title, so the same holder can be reused for either kind of
 * step.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.RideSharingCheckInAndOutStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder

class TimelineRideSharingInAndOutStepViewHolder(parent: ViewGroup) :
        TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.roadmap_v2_timeline_item_ridesharing_checkinandout_step_view,
                        parent,
                        false)) {
    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)

    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindItem(step: RideSharingCheckInAndOutStep) {
        val stepHeaderTitleText: String = with(itemView.context) {
            // Any mode other than RIDESHARINGCHECKIN gets the check-out text.
            if (step.mode == Modes.RIDESHARINGCHECKIN) {
                resources.getString(R.string.external_ridesharing_check_in)
            } else {
                resources.getString(R.string.external_ridesharing_check_out)
            }
        }

        stepHeaderTitle.text = stepHeaderTitleText
    }
}
