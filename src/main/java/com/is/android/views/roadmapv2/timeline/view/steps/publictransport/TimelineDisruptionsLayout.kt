/*
 * Shows a public transport step's disruptions as a collapsible panel, with a header carrying the
 * first disruption's icon and HTML title and an expandable area holding a RecyclerView of all the
 * step's disruptions. populateView must run on each bind, because it restores the expanded flag
 * that TimelineStates keeps under "disruptions_expanded" for the adapter position. A click flips
 * that flag and toggles the panel, and it sends a tracking event only when the panel opens. Steps
 * without disruptions hide the whole layout.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calberio.instantbase.model.disruptions.colorRes
import com.calberio.instantbase.model.disruptions.drawable
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.domain.trip.results.step.StepWithDisruption
import com.`is`.android.sharedextensions.displayHtmlText
import com.`is`.android.sharedextensions.findParent
import com.`is`.android.tools.Tools
import com.`is`.android.views.guiding.steps.view.GuidingStepCardScrollView
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops.StopsExpandableLayout

class TimelineDisruptionsLayout : LinearLayout {

    private lateinit var stepDisruptionAlertLabel: TextView
    private lateinit var stepDisruptionAlertArrow: ImageView
    private lateinit var stepDisruptionExpandable: StopsExpandableLayout
    private lateinit var decoration: View

    /**
     * Read once per instance from a boolean resource, this decides in populateView whether the
     * colored decoration strip is shown.
     */
    private val disruptionALaSytral = context.resources.getBoolean(R.bool.roadmap_sytral_disruptions_for_pt)

    /**
     * Every constructor passes R.attr.timelineDisruptionsStyle as the default style attribute.
     */
    constructor(context: Context) : super(context, null, R.attr.timelineDisruptionsStyle)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.attr.timelineDisruptionsStyle)

    // The given defStyleAttr is not used; the timeline disruptions style always applies.
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, R.attr.timelineDisruptionsStyle)

    init {
        // Runs during construction, so the lateinit views are set before populateView can use
        // them.
        initLayout()
    }

    private fun initLayout() {
        View.inflate(context, R.layout.roadmap_v2_timeline_disruptions_layout, this)
        stepDisruptionAlertLabel = findViewById(R.id.step_alert_traffic_header_label)
        stepDisruptionAlertArrow = findViewById(R.id.step_alert_traffic_header_arrow)
        stepDisruptionExpandable = findViewById(R.id.step_disruptions_expandable)
        decoration = findViewById(R.id.decoration)
    }

    fun populateView(
        step: Step,
        timelineStates: TimelineStates,
        adapterPos: Int,
        tagManager: SDKTagManager
    ) {
        stepDisruptionExpandable.setArrowView(stepDisruptionAlertArrow)
        // Views are recycled and each bind adds a new RecyclerView below, so clearing first keeps
        // only one list in the panel.
        stepDisruptionExpandable.removeAllViews()
        // The panel state comes from the per-position store rather than from this view, so a
        // recycled view shows the state last chosen for this item.
        if (timelineStates.getStateBoolean(adapterPos, "disruptions_expanded", false)) {
            stepDisruptionExpandable.expand(false, false)
        } else {
            stepDisruptionExpandable.collapse(false, false)
        }
        // Only a StepWithDisruption carries disruptions; any other step, or a null or empty list,
        // takes the GONE branch.
        val disruptions = (step as? StepWithDisruption)?.disruptions
        if (disruptions.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE

            // The header icon, title and decoration color follow only the first disruption, while
            // the list below shows all of them.
            val disruption = disruptions.first()
            stepDisruptionAlertLabel.setCompoundDrawablesWithIntrinsicBounds(disruption.drawable, 0, 0, 0)
            stepDisruptionAlertLabel.compoundDrawablePadding = Tools.convertDpToPixel(12f, context).toInt()

            stepDisruptionAlertLabel.displayHtmlText(disruption.title)

            val recyclerView = RecyclerView(context)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = DisruptionsRecyclerViewAdapter(context, disruptions)

            stepDisruptionExpandable.addView(recyclerView)

            decoration.visibility = if (disruptionALaSytral) View.VISIBLE else View.GONE
            // A disruption without a color resource falls back to black.
            decoration.setBackgroundResource(disruption.colorRes ?: R.color.black)
        }

        // This is set on every bind and replaces the previous listener, so the captured step and
        // position belong to the current item.
        setOnClickListener {
            // The flag is read before toggling, so the event is tracked only when the panel goes
            // from collapsed to open.
            if (!timelineStates.getStateBoolean(adapterPos, "disruptions_expanded", false)) {
                tagManager.track {
                    mixpanel(Events.ROADMAP_TRAFIC) {
                        extras = extras(
                            "mode" to step.mode.mode,
                            "type" to getStepDisruptionCriticity(step)
                        )
                    }
                }
            }
            toggleDisruptionsAlertPannel(adapterPos, timelineStates)
        }
    }

    internal fun getStepDisruptionCriticity(step: Step): String? {
        // Returns the first disruption's criticity only for a PTStep; any other step, or a step
        // with no disruptions, gives null.
        return ((step as? PTStep)?.disruptions)?.firstOrNull()?.criticity
    }

    private fun toggleDisruptionsAlertPannel(adapterPos: Int, timelineStates: TimelineStates) {
        // The stored flag is flipped first, so a later bind of this position restores the new
        // state.
        timelineStates.storeState(
            adapterPos,
            "disruptions_expanded",
            !timelineStates.getStateBoolean(adapterPos, "disruptions_expanded", false)
        )

        // After toggling, posts a vertical smooth scroll of 10 pixels to the first
        // GuidingStepCardScrollView that findParent returns, if there is one.
        stepDisruptionExpandable.toggle(true) {
            stepDisruptionExpandable.findParent(GuidingStepCardScrollView::class.java)
                .firstOrNull()
                ?.let { scrollView ->
                    scrollView.post {
                        scrollView.smoothScrollBy(0, 10)
                    }
                }
        }
    }
}
