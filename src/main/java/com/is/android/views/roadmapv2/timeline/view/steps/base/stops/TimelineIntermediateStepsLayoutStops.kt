/*
 * Fills an expandable layout with one child view per intermediate stop of a trip step, then opens
 * or closes it. populateView hands the label arrow to the base layout, rebuilds every child on
 * each call, sets the arrow's accessibility text and applies the expanded state last.
 * toggleIntermediateStepsPanel then flips that state through the base toggle.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.calberio.instantbase.model.trip.results.Indication
import com.calberio.instantbase.model.trip.results.step.Step
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.PTStep

class TimelineIntermediateStepsLayoutStops : StopsExpandableLayout {

    private val intermediateStepViewFactory = IntermediateStepViewFactory()

    constructor(context: Context) : super(context, null, R.attr.timelineIntermediateStepsStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.timelineIntermediateStepsStyle)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, R.attr.timelineIntermediateStepsStyle)

    fun populateView(step: Step, indications: List<Indication> = emptyList(), intermediateStepsExpanded: Boolean, stepIntermediateStepsLabelArrow: ImageView) {
        setArrowView(stepIntermediateStepsLabelArrow)
        // Clearing first keeps repeated binds of the same layout from stacking old stop views.
        this.removeAllViews()

        // Non-empty indications win over the step; the default empty list falls back to building
        // views from the step.
        val intermediateStepsViews = if (indications.isEmpty()) {
            intermediateStepViewFactory.createIntermediateStepsViews(context, this, step)
        } else {
            intermediateStepViewFactory.createIntermediateStepsViews(context, this, indications)
        }

        // A null or empty result adds no views and leaves the arrow's previous content description
        // in place.
        intermediateStepsViews?.let { stepsViewList ->
            if (stepsViewList.isNotEmpty()) {
                // Stop names are gathered only for a PTStep, so other steps get just the leading
                // two spaces; stops A and B give "  A B ".
                val intermediateStopsNames = StringBuilder().apply { append("  ") }
                if (step is PTStep) {
                    step.steps.forEach { stop ->
                        intermediateStopsNames.append(stop.name).append(" ")
                    }
                }
                stepIntermediateStepsLabelArrow.contentDescription = resources.getString(R.string.intermdiate_stops, intermediateStopsNames)
                stepsViewList.forEach {
                    this@TimelineIntermediateStepsLayoutStops.addView(it)
                }
                requestLayout()
            }
        }

        // The open or closed state is applied after the children are added.
        if (intermediateStepsExpanded) {
            expand(false, false)
        } else {
            collapse(false, false)
        }
    }

    /**
     * onEnd gets the Int that the base toggle passes back and does nothing by default.
     */
    fun toggleIntermediateStepsPanel(onEnd: (Int) -> Unit = {}) {
        toggle(true, true, null, onEnd)
    }

}
