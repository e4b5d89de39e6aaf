/*
 * Fills a waiting timeline row from a WaitingStep, setting the mode's circle icon and the
 * formatted waiting duration. The header title is the vertical anchor for the departure point used
 * by the decoratable base holder.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calberio.core.data.transport.getDrawableCircle
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.WaitingStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

class GuidingWaitingStepViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.guiding_roadmap_v2_timeline_item_step_waiting_layout,
        parent,
        false
    )
) {

    private var stepHeaderImage: ImageView = itemView.findViewById(R.id.step_header_image)
    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private var infoViewDuration: TextView = itemView.findViewById(R.id.step_info_duration)

    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderTitle
    }

    fun bindView(step: WaitingStep) {
        stepHeaderImage.setImageDrawable(step.mode.getDrawableCircle(itemView.context))

        // Unlike the via row, nothing here toggles visibility, so a zero duration is still
        // formatted and shown in whatever visibility the layout gives it.
        infoViewDuration.text =
            TimelineViewHolderHelper.formatDuration(
                duration = step.timelineDurationInSec,
                res = itemView.context.resources
            )
    }
}
