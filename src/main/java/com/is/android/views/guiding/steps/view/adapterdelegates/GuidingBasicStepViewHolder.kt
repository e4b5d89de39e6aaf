/*
 * View holder for the generic guiding step layout. bindItem fills the header with the step's
 * status text and mode icon, the subtitle with the destination, and the duration label. The views
 * are protected so that subclasses can call bindItem and then adjust them. The main case is the
 * overflow button, which bindItem always hides and unhooks.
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
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.utils.getGuidingStepStatus
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

/**
 * A guiding step card: what to do (walk, ride, drive ...) with the mode's icon, where to and for
 * how long. Its action button stays hidden unless a subclass offers an action.
 */
open class GuidingBasicStepViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.guiding_roadmap_v2_timeline_item_step_view, parent, false)
) {
    protected val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    protected val stepTitleIcon: ImageView = itemView.findViewById(R.id.step_title_icon)
    protected val stepSubtitle: TextView = itemView.findViewById(R.id.step_subtitle)
    protected val stepDuration: TextView = itemView.findViewById(R.id.step_duration)
    protected val stepOverflow: View = itemView.findViewById(R.id.step_overflow)

    /**
     * The header title is the view handed to the base holder as the Y anchor of the departure
     * point.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindItem(step: GuidingStep, timelineStates: TimelineStates) {
        val context = itemView.context
        stepHeaderTitle.text = step.step.getGuidingStepStatus(context.resources)
        stepTitleIcon.setImageDrawable(step.mode.getDrawableCircle(context))

        stepSubtitle.text = TimelineViewHolderHelper.formatSubtitle(step.to?.displayName)
        // Hidden when the formatted destination text is empty, so no blank line stays in the card.
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepSubtitle)

        val duration = step.step.timelineDurationInSec
        // A zero or negative duration hides the label. The text is still set, so a recycled holder
        // never keeps an older step's duration.
        stepDuration.isVisible = duration > 0
        stepDuration.text = TimelineViewHolderHelper.formatDuration(duration, context.resources)

        // Reset on every bind because holders are recycled. Without it, a holder that showed a
        // subclass's button for one step would keep that button and its listener for the next
        // step.
        stepOverflow.isVisible = false
        stepOverflow.setOnClickListener(null)
    }
}
