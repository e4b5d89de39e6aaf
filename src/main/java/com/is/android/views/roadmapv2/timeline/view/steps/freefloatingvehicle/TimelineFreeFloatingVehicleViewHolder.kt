/*
 * Renders one free-floating vehicle step of the roadmap timeline. `bindItem` fills the departure
 * header, the operator branding looked up by operator id, the duration and intermediate-stops
 * indications, a flow of info blocks (plate, vehicle id, autonomy, price), the action buttons and
 * the notes. The expanded or collapsed state of the intermediate-stops panel is kept in the shared
 * `TimelineStates` under the adapter position, not in the holder, so it survives view recycling.
 * Views that a recycled holder may still carry, such as the info blocks, the panel visibility and
 * the click listeners, are reset on each bind.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.freefloatingvehicle

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.calberio.core.data.transport.getFreeFloatingTypeNameRes
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops
import com.ncapdevi.fragnav.NavigationFragment

import org.apmem.tools.layouts.FlowLayout

/**
 * The layout id is a parameter and the class is open, so other layouts with the same view ids can
 * reuse this binding; the parent is used only for inflation context and is not attached to,
 * because the list attaches the row itself.
 */
open class TimelineFreeFloatingVehicleViewHolder(parent: ViewGroup, layout: Int, val appNetworkManager: AppNetworkManager) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {

    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)

    private var textMode: TextView = itemView.findViewById(R.id.text_mode)
    private var operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private var operatorText: TextView = itemView.findViewById(R.id.text_operator)

    private var primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private var primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private var secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)

    private var infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private var moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)
    private var searchView: ImageView = itemView.findViewById(R.id.searchView)

    private var flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)

    private val timelineStepStopsAndDurationLayout: LinearLayout = itemView.findViewById(R.id.timelineStepStopsAndDurationLayout)
    private val stepIntermediateStepsLabelLayout: ViewGroup = itemView.findViewById(R.id.step_intermediate_steps_label_layout)
    private val stepIntermediateStepsLabelArrow: ImageView = itemView.findViewById(R.id.step_intermediate_steps_label_arrow)
    private val stepIntermediateStepsLabelText: TextView = itemView.findViewById(R.id.step_intermediate_steps_label_text)
    private val stepDuration: TextView = itemView.findViewById(R.id.step_duration)

    private val stepIntermediateStepsLayout: TimelineIntermediateStepsLayoutStops = itemView.findViewById(R.id.step_intermediate_steps_layout)

    private val stepOverflow: ImageView = itemView.findViewById(R.id.step_overflow)

    /**
     * The header title is the view whose position marks the departure point vertically.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle


    /**
     * `timelineListener` may be null; the map button then does nothing when clicked.
     */
    fun bindItem(step: FreeFloatingVehicleStep, fragment: NavigationFragment, timelineStates: TimelineStates, timelineListener: RoadmapV2TimelineListener?) {

        stepHeaderTitle.text = getHeaderTitle(step)

        // `operator` is null when the network has no brand for this operator id; `primaryColor`
        // then reaches the buttons and the notes as null.
        val operator = appNetworkManager.network.brands[step.freeFloatingInfo.operatorId]
        bindOperatorInfo(operator, step, textMode, operatorText, operatorImg)
        // This runs after `bindOperatorInfo`, which also receives `textMode`, so its value is the
        // one left on the view; it becomes null when the mode has no free-floating type name.
        textMode.text = step.mode.getFreeFloatingTypeNameRes()?.let { itemView.context.getString(it) }

        setupTimelineIndications(step, fragment, timelineStates, stepOverflow, timelineListener)

        // A recycled holder still holds the previous step's blocks, so they are cleared before the
        // new ones are inflated at the end of the bind.
        flowLayoutBlocks.removeAllViews()
        // Blocks appear in the order they are added: plate, vehicle id, autonomy, price; each one
        // is added only when its value is non-null.
        val infoBlocks = ArrayList<DetailViewInfo.InfoBlock>()

        step.freeFloatingInfo.plateNumber?.let { infoBlocks.add(DetailViewInfo.InfoBlock.Default(StringResource(R.string.free_floating_plate), StringResource(it), ColorResource(R.color.black))) }
        step.freeFloatingInfo.name?.let { infoBlocks.add(DetailViewInfo.InfoBlock.Default(StringResource(R.string.free_floating_vehicle_id), StringResource(it), ColorResource(R.color.black))) }
        // Unlike the black-text blocks, autonomy uses the green battery color and a battery icon.
        step.freeFloatingInfo.autonomy?.let {
            infoBlocks.add(
                    DetailViewInfo.InfoBlock.Default(
                            StringResource(R.string.free_floating_vehicle_autonomy),
                            StringResource(it),
                            ColorResource(R.color.battery_green_level),
                            false,
                            R.drawable.ic_battery_black_24dp,
                            R.color.battery_green_level
                    )
            )
        }
        // The price comes from `step.cost` and is formatted with the fragment's resources; no
        // block is added when `getPriceValue` yields null.
        getPriceValue(fragment.resources, step.cost)?.let { infoBlocks.add(DetailViewInfo.InfoBlock.Default(StringResource(R.string.free_floating_vehicle_price), StringResource(it), ColorResource(R.color.roadmap_v2_timeline_price_color))) }

        // The tagging info marks these actions as coming from a free-floating vehicle of the
        // step's mode.
        val taggingInfo = TaggingInfo(mode = step.mode.mode, isFreeFloatingVehicle = true)
        val actions = step.actions.toPlaceTypeAction(taggingInfo = taggingInfo)
        // Both the raw actions and their place-type conversion are passed in, along with the
        // operator color, or null if no operator was found.
        setActionsButtons(
                primaryButton = primaryButton,
                primaryProgress = primaryProgress,
                secondaryButton = secondaryButton,
                infoView = infoView,
                searchView = searchView,
                actions = step.actions,
                placeTypeActions = actions,
                fragment = fragment,
                primaryColor = operator?.primaryColor,
                timelineListener = timelineListener,
                moreInfoClickZone = moreInfoClickZone
        )
        infoBlocks.inflate(flowLayoutBlocks, fragment.layoutInflater)
        addNotes(step.notes, itemView, operator?.primaryColor)
    }


    /**
     * Fills the duration, the intermediate-stops label and panel, and the map button.
     */
    private fun setupTimelineIndications(step: FreeFloatingVehicleStep, fragment: NavigationFragment, timelineStates: TimelineStates,
                                         stepOverflow: ImageView, timelineListener: RoadmapV2TimelineListener?
    ) {
        // When the duration is zero or negative, the divider between stops and duration is hidden
        // and the duration text is not set.
        if (step.timelineDurationInSec <= 0) {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        } else {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            stepDuration.text = TimelineViewHolderHelper.formatDuration(step.timelineDurationInSec, fragment.resources)
        }

        // An empty or null label hides the whole label row.
        val timelineIntermediateStepsLabel = step.getTimelineIntermediateStepsLabel(fragment.context)
        if (TextUtils.isEmpty(timelineIntermediateStepsLabel)) {
            stepIntermediateStepsLabelLayout.visibility = View.GONE
        } else {
            stepIntermediateStepsLabelLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelText.text = timelineIntermediateStepsLabel
            // The spoken description appends "walking" for walk mode and "before arrival"
            // otherwise; `===` compares by identity with the `Modes.WALK` instance.
            if (step.mode === Modes.WALK) {
                stepIntermediateStepsLabelText.contentDescription = timelineIntermediateStepsLabel.toString() + " " + fragment.resources.getString(R.string.walking)
            } else {
                stepIntermediateStepsLabelText.contentDescription = timelineIntermediateStepsLabel.toString() + " " + fragment.resources.getString(R.string.before_arrival)
            }
        }
        // With no intermediate steps, the panel and the arrow are hidden and the click listener is
        // removed, so a recycled row can't toggle a panel that doesn't apply.
        if (!step.hasTimelineIntermediateSteps()) {
            stepIntermediateStepsLayout.visibility = View.GONE
            stepIntermediateStepsLabelArrow.visibility = View.GONE
            stepIntermediateStepsLabelLayout.setOnClickListener(null)
        } else {
            stepIntermediateStepsLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelArrow.visibility = View.VISIBLE
            // The stored state is read per adapter position; it defaults to collapsed the first
            // time.
            val intermediatePointsExpanded = timelineStates.getStateBoolean(adapterPosition, "intermediate_steps_expanded", false)
            stepIntermediateStepsLayout.populateView(step, step.indications, intermediatePointsExpanded, stepIntermediateStepsLabelArrow)

            // A click toggles the panel on screen and records the change in `timelineStates`,
            // using the value read at bind time.
            stepIntermediateStepsLabelLayout.setOnClickListener {
                stepIntermediateStepsLayout.toggleIntermediateStepsPanel()
                timelineStates.toggleStateBoolean(adapterPosition, "intermediate_steps_expanded", intermediatePointsExpanded)
            }
        }

        // The overflow icon is always shown as a map button that asks the listener to show this
        // step on the map.
        stepOverflow.setImageResource(R.drawable.ic_roadmap_map)
        stepOverflow.contentDescription = fragment.resources.getString(R.string.show_step)
        stepOverflow.setOnClickListener {
            timelineListener?.seeStepOnMap(step)
        }

    }


    /**
     * Builds the header from the departure hour and the start point's name and city; when `from`
     * is null, both of these are passed as null.
     */
    private fun getHeaderTitle(step: Step): CharSequence? {
        val from = step.from
        val startPointName = from?.name
        val startPointCity = from?.city
        val departureHour = step.departureHour
        return TimelineViewHolderHelper.getDepartureInfos(departureHour, startPointName, startPointCity)
    }


    /**
     * Delegates to the helper, which measures the intermediate-stops layout inside this row.
     */
    override fun getIntermediatesPointsY(): IntArray? = TimelineViewHolderHelper.getIntermediatesPointsY(itemView, stepIntermediateStepsLayout)


    /**
     * Delegates to the helper, using the same intermediate-stops layout as for the Y positions.
     */
    override fun getIntermediatesPointsYVisibility(): FloatArray? = TimelineViewHolderHelper.getIntermediatesPointsYVisibility(itemView, stepIntermediateStepsLayout)

}
