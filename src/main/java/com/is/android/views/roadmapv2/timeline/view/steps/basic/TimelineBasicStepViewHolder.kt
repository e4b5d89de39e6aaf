/*
 * Binds one trip step into a timeline row. It fills the header, title, mobility facilities,
 * subtitle, duration, exit direction and an expandable list of intermediate stops, and makes the
 * overflow button show the step on a map. The child views are looked up once when the holder is
 * built, and bindItem is called on every bind. Each branch of bindItem sets visibility, text or
 * listeners, so a recycled row does not keep the values of its previous step. The expanded state
 * of the stop list lives in the shared TimelineStates, keyed by adapter position, so it survives
 * rebinding. Subclasses reach the views through the protected getters, and the decoratable base
 * class asks for the anchor and intermediate point positions through the overrides.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.basic

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.views.guiding.steps.view.GuidingStepCardScrollView
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops

open class TimelineBasicStepViewHolder : TimelineBaseStepDecoratableViewHolder {

    /**
     * Read from the network options once, when each holder is constructed. It is open to
     * subclasses and is not used in this class's own binding.
     */
    protected var isTripPlannerViaNavigo = Contents.get().network.hasOption("PT_TRIP_PLANNER", "VIANAVIGO")

    private val stepRootLayout: ViewGroup = itemView.findViewById(R.id.layout_timeline_step_root) as ViewGroup
    private val stepFrameLayout: FrameLayout = itemView.findViewById(R.id.layout_timeline_step_item) as FrameLayout

    private val stepTitle: TextView = itemView.findViewById(R.id.step_title) as TextView
    private val stepMobilityFacilities: TextView = itemView.findViewById(R.id.step_mobility_facilities) as TextView
    private val stepSubtitle: TextView = itemView.findViewById(R.id.step_subtitle) as TextView
    private val timelineStepStopsAndDurationLayout: LinearLayout =
        itemView.findViewById(R.id.timelineStepStopsAndDurationLayout) as LinearLayout


    private val stepIntermediateStepsLabelLayout: ViewGroup =
        itemView.findViewById(R.id.step_intermediate_steps_label_layout) as ViewGroup
    private val stepIntermediateStepsLabelArrow: ImageView =
        itemView.findViewById(R.id.step_intermediate_steps_label_arrow) as ImageView
    private val stepIntermediateStepsLabelText: TextView =
        itemView.findViewById(R.id.step_intermediate_steps_label_text) as TextView
    private val stepDuration: TextView = itemView.findViewById(R.id.step_duration) as TextView

    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title) as TextView
    private val stepOverflow: View = itemView.findViewById(R.id.step_overflow)
    private val exitDirectionLayout: LinearLayout = itemView.findViewById(R.id.exit_direction_layout) as LinearLayout
    private val exitDirectionIcon: ImageView = itemView.findViewById(R.id.exit_direction_icon) as ImageView
    private val exitDirectionText: TextView = itemView.findViewById(R.id.exit_direction_text) as TextView

    private val stepIntermediateStepsLayout: TimelineIntermediateStepsLayoutStops =
        itemView.findViewById(R.id.step_intermediate_steps_layout) as TimelineIntermediateStepsLayoutStops

    constructor(view: View) : super(view)

    /**
     * Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
     */
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_step_view, parent, false)
    )

    protected fun getStepFrameLayout(): FrameLayout {
        return stepFrameLayout
    }

    protected fun getStepTitle(): TextView {
        return stepTitle
    }

    protected fun getStepSubtitle(): TextView {
        return stepSubtitle
    }

    protected fun getTimelineStepStopsAndDurationLayout(): LinearLayout {
        return timelineStepStopsAndDurationLayout
    }

    protected fun getStepHeaderTitle(): TextView {
        return stepHeaderTitle
    }

    protected fun getStepOverflow(): View {
        return stepOverflow
    }

    protected fun getStepIntermediateStepsLayout(): TimelineIntermediateStepsLayoutStops {
        return stepIntermediateStepsLayout
    }

    /**
     * The header title's position is used as the vertical anchor for the departure point.
     */
    override fun getDeparturePointYAnchorView(): View? {
        return stepHeaderTitle
    }

    fun bindItem(step: Step, timelineStates: TimelineStates, timelineListener: RoadmapV2TimelineListener?) {
        // Captured once for reading the expanded state at bind time. The click listener reads
        // this.adapterPosition when the click happens instead, because the row may have moved by
        // then.
        val adapterPosition = adapterPosition
        val context = itemView.context

        // Header
        stepHeaderTitle.text =
            TimelineViewHolderHelper.formatHeaderTitle(step, showPMRIcons)
        // The spoken text formats the header a second time, passing whether setNullIfBlank leaves
        // the from-stop address non-null. It then appends the raw address, or nothing when there
        // is no from-stop, and places the result in the start_to string.
        stepHeaderTitle.contentDescription =
            String.format(
                context.resources.getString(R.string.start_to),
                "${TimelineViewHolderHelper.formatHeaderTitle(step, showPMRIcons, step.fromStop?.address.setNullIfBlank() != null)?.toString() ?: ""}${step.fromStop?.address ?: ""}"
            )
        // Runs before the visibility check below, so the exit row is updated even when the header
        // is hidden.
        displayExitDirection(context, step)
        // Hides the header for a walk that follows another mode. It runs after the header text is
        // set, and shows the header again for every other step.
        if (step.previousMode != null && step.mode == Modes.WALK)
            stepHeaderTitle.visibility = View.GONE
        else
            stepHeaderTitle.visibility = View.VISIBLE

        // Title
        stepTitle.text = step.timelineTitle
        // Hides the title when the step has no timeline title.
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepTitle)

        // Mobility facilities
        stepMobilityFacilities.text =
            if (showPMRIcons) step.timelineMobilityFacilities else null
        // When showPMRIcons is false the text is null, so the helper hides the view.
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepMobilityFacilities)

        stepSubtitle.text = TimelineViewHolderHelper.formatSubtitle(step.timelineSubtitle)
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepSubtitle)

        // A duration of 0 or less only turns off the middle divider between stops and duration.
        // For example, 300 turns the divider on and gets its text from formatDuration.
        if (step.timelineDurationInSec <= 0) {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        } else {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            stepDuration.text = TimelineViewHolderHelper.formatDuration(
                step.timelineDurationInSec,
                context.resources
            )
        }

        // Intermediate steps
        val stepIntermediateStepsLabel = step.getTimelineIntermediateStepsLabel(context)
        // An empty or null label hides the whole label row, including its arrow.
        if (TextUtils.isEmpty(stepIntermediateStepsLabel)) {
            stepIntermediateStepsLabelLayout.visibility = View.GONE
        } else {
            stepIntermediateStepsLabelLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelText.text = stepIntermediateStepsLabel
            // Screen readers hear the label followed by the walking string for walks, or the
            // before_arrival string for any other mode.
            if (step.mode == Modes.WALK)
                stepIntermediateStepsLabelText.contentDescription =
                    "$stepIntermediateStepsLabel ${context.resources.getString(R.string.walking)}"
            else
                stepIntermediateStepsLabelText.contentDescription =
                    "$stepIntermediateStepsLabel ${context.resources.getString(R.string.before_arrival)}"
        }

        // Without intermediate steps, the list and arrow are hidden and the click listener is
        // cleared, so a recycled row is not clickable.
        if (!step.hasTimelineIntermediateSteps()) {
            stepIntermediateStepsLayout.visibility = View.GONE
            stepIntermediateStepsLabelArrow.visibility = View.GONE
            stepIntermediateStepsLabelLayout.setOnClickListener(null)
        } else {
            stepIntermediateStepsLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelArrow.visibility = View.VISIBLE
            // Defaults to collapsed for a position that has never been toggled.
            val expanded: Boolean = timelineStates.getStateBoolean(
                adapterPosition,
                "intermediate_steps_expanded",
                false
            )
            // The list is drawn in the stored state, and the arrow is passed in so it matches that
            // state.
            stepIntermediateStepsLayout.populateView(
                step,
                intermediateStepsExpanded = expanded,
                stepIntermediateStepsLabelArrow = stepIntermediateStepsLabelArrow
            )
            stepIntermediateStepsLabelLayout.setOnClickListener {
                // Passes the expanded value captured at bind time, not a value read again at click
                // time.
                timelineStates.toggleStateBoolean(
                    this.adapterPosition,
                    "intermediate_steps_expanded",
                    expanded
                )

                stepIntermediateStepsLayout.toggleIntermediateStepsPanel {
                    //Need to check on the parent, on the grand parent and then the grand grand parent to the null value
                    //And then check if the parent is the correct instance for the smooth scroll
                    (stepRootLayout.parent?.parent?.parent as? GuidingStepCardScrollView)?.let { scrollView ->
                        scrollView.post {
                            // Posting defers the scroll until the pending layout of the toggled
                            // panel has run. It then scrolls the card down by 10 pixels.
                            scrollView.smoothScrollBy(0, 10)
                        }
                    }
                }
            }
        }

        // Step overflow
        if (stepOverflow is ImageView) {
            // Only an ImageView overflow gets the map icon. The content description and click
            // listener apply to any view.
            stepOverflow.setImageResource(R.drawable.ic_roadmap_map)
        }
        stepOverflow.contentDescription = context.resources.getString(R.string.show_step)
        // Replaced on every bind so that it sends the step currently bound. If there is no
        // timeline listener, the click does nothing.
        stepOverflow.setOnClickListener {
            timelineListener?.seeStepOnMap(
                step
            )
        }
    }

    /**
     * Shows the exit row only when the step has an exit point. The icon is looked up by drawable
     * name in the app package.
     */
    private fun displayExitDirection(context: Context, step: Step) {
        val exitPoint = step.exitPoint
        if (exitPoint != null) {
            exitDirectionLayout.visibility = View.VISIBLE
            exitDirectionText.text = exitPoint.getNameOrDefault(context)
            var icon =
                context.resources.getIdentifier(exitPoint.iconCodeNameOrDefault, "drawable", context.packageName)
            // getIdentifier returns 0 when no drawable has that name, so the default icon name is
            // tried next.
            if (icon <= 0) {
                icon =
                    context.resources.getIdentifier(exitPoint.defaultIconCodeName, "drawable", context.packageName)
            }

            exitDirectionIcon.setImageResource(icon)

            // The header title's bottom margin is set to 0, and its left, top and right margins
            // are kept as they are.
            val headerTitleParams: ViewGroup.MarginLayoutParams = stepHeaderTitle.layoutParams
                    as ViewGroup.MarginLayoutParams
            headerTitleParams.setMargins(
                headerTitleParams.leftMargin,
                headerTitleParams.topMargin,
                headerTitleParams.rightMargin,
                0
            )
            // Assigning the changed params back makes the title lay itself out again with the new
            // margin.
            stepHeaderTitle.layoutParams = headerTitleParams
        } else {
            // When there is no exit point, only the exit row is hidden.
            exitDirectionLayout.visibility = View.GONE
        }
    }

    override fun getIntermediatesPointsY(): IntArray? {
        // Both point queries go to the shared helper, which measures against this row's itemView
        // and its intermediate stop layout.
        return TimelineViewHolderHelper.getIntermediatesPointsY(itemView, stepIntermediateStepsLayout)
    }

    override fun getIntermediatesPointsYVisibility(): FloatArray? {
        return TimelineViewHolderHelper.getIntermediatesPointsYVisibility(itemView, stepIntermediateStepsLayout)
    }
}
