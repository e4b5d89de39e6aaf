/*
 * Fills a via timeline row from a ViaStep: the mode's circle icon in the header image, the
 * departure place's name and city as the label, and a formatted duration. The header title is the
 * view whose vertical position anchors the departure point for the decoratable base holder.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.calberio.core.data.transport.getDrawableCircle
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.ViaStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

class GuidingViaStepViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.guiding_roadmap_v2_timeline_item_step_via_layout,
        parent,
        false
    )
) {

    private var stepHeaderImage: ImageView = itemView.findViewById(R.id.step_header_image)
    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private var stepInfoLabel: TextView = itemView.findViewById(R.id.step_info_label)
    private var infoViewDuration: TextView = itemView.findViewById(R.id.step_info_duration)

    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderTitle
    }

    fun bindView(step: ViaStep) {
        stepHeaderImage.setImageDrawable(step.mode.getDrawableCircle(itemView.context))
        stepInfoLabel.text = step.from.nameAndCity

        // The duration is shown only when it is positive, so a 0-second via hides it. The text is
        // still formatted in every case, so a recycled row never keeps an earlier step's duration.
        infoViewDuration.isVisible = step.timelineDurationInSec > 0
        infoViewDuration.text =
            TimelineViewHolderHelper.formatDuration(
                duration = step.timelineDurationInSec,
                res = itemView.context.resources
            )
    }
}
