/*
 * Draws one via step of the roadmap timeline. The row layout is inflated once per holder, and each
 * bindView call then refills the header, the duration and the end title from the ViaStep. The
 * header and the end title appear only when the step before or after is a walk.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.via

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.calberio.core.util.date.formatDurationToDisplay
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.ViaStep
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

class TimelineViaStepViewHolder(parent: ViewGroup) :
    TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_via_step_view, parent, false)) {

    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val stepDuration: TextView = itemView.findViewById(R.id.step_duration)
    private val endStepHeaderTitle: TextView = itemView.findViewById(R.id.end_step_header_title)
    private val layout: LinearLayout = itemView.findViewById(R.id.timelineStepStopsAndDurationLayout)

    /**
     * The header title is the view returned as the vertical anchor for the departure point.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindView(fragment: NavigationFragment, step: ViaStep) {
        // GONE rather than INVISIBLE, so the header takes no space when the previous mode is not
        // WALK; its text is still set below.
        stepHeaderTitle.visibleOrGone(step.getPreviousMode() == Modes.WALK)
        stepHeaderTitle.text = TimelineViewHolderHelper.formatHeaderTitle(step, showPMRIcons)

        // A zero or negative duration clears the duration text and removes the layout
        // divider, so no empty separator is drawn.
        if (step.getDuration() > 0) {
           // For a positive duration, the text is formatted against the fragment's resources, so
           // it follows the fragment's locale and strings.
           stepDuration.text = formatDurationToDisplay(step.getDuration(), fragment.resources)
        } else {
            stepDuration.text = null
            layout.setDividerDrawable(null)
        }
        // This applies the header rule to the next mode instead, for example showing the end title
        // only when the traveller walks after the via point.
        endStepHeaderTitle.visibility = if (step.getNextMode() == Modes.WALK) View.VISIBLE else View.GONE
        endStepHeaderTitle.text = TimelineViewHolderHelper.formatEndTitle(step, showPMRIcons)
    }
}
