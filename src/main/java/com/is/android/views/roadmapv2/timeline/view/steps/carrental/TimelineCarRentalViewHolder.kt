/*
 * Binds one car-rental step of the roadmap timeline to a recycled list item view. The constructor
 * inflates the layout and looks up each child view once, and bindItem then overwrites their
 * content for the step. bindItem looks up the step's operator in the AppNetworkManager network and
 * builds two optional info blocks: a vehicle count and a price. It then sets the duration and
 * intermediate-steps area, builds a place-type action config from the step's start point, and
 * fills the action buttons. Block inflation and notes come last. The operator's id and primary
 * color feed the action config, the buttons and the notes. Whether the intermediate steps are
 * expanded is stored in TimelineStates under the adapter position, so the state outlives
 * recycling.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.carrental

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.material.button.MaterialButton
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.CarRentalStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

/**
 * The view is inflated with attachToRoot false, so the parent is used only for layout params and
 * the list attaches the view itself.
 */
class TimelineCarRentalViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    val appNetworkManager: AppNetworkManager
) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {

    /**
     * Child lookups happen once per holder, not per bind, so every bind must reset whatever it
     * changes on these views.
     */
    private val stepHeaderTitle = itemView.findViewById<TextView>(R.id.step_header_title)
    private val modeText = itemView.findViewById<TextView>(R.id.text_mode)
    private val operatorImg = itemView.findViewById<ImageView>(R.id.image_operator)
    private val operatorText = itemView.findViewById<TextView>(R.id.text_operator)
    private val primaryButton = itemView.findViewById<MaterialButton>(R.id.primary_button)
    private val primaryProgress = itemView.findViewById<ProgressBar>(R.id.primary_progress)
    private val secondaryButton = itemView.findViewById<MaterialButton>(R.id.button_secondary_action)
    private val flowLayoutBlocks = itemView.findViewById<FlowLayout>(R.id.flowLayoutBlocks)
    private val infoView = itemView.findViewById<ImageView>(R.id.moreInfoButton)
    private val moreInfoClickZone = itemView.findViewById<View>(R.id.moreInfoClickZone)

    private val timelineStepStopsAndDurationLayout = itemView.findViewById<LinearLayout>(R.id.timelineStepStopsAndDurationLayout)
    private val stepIntermediateStepsLabelLayout = itemView.findViewById<ViewGroup>(R.id.step_intermediate_steps_label_layout)
    private val stepIntermediateStepsLabelArrow = itemView.findViewById<ImageView>(R.id.step_intermediate_steps_label_arrow)
    private val stepIntermediateStepsLabelText = itemView.findViewById<TextView>(R.id.step_intermediate_steps_label_text)
    private val stepDuration = itemView.findViewById<TextView>(R.id.step_duration)
    private val stepIntermediateStepsLayout = itemView.findViewById<TimelineIntermediateStepsLayoutStops>(R.id.step_intermediate_steps_layout)
    private val stepOverflow = itemView.findViewById<ImageView>(R.id.step_overflow)

    /**
     * The header title is the view whose vertical position anchors the departure point.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindItem(
        step: CarRentalStep,
        fragment: NavigationFragment,
        timelineStates: TimelineStates,
        timelineListener: RoadmapV2TimelineListener?
    ) {

        stepHeaderTitle.text = getHeaderTitle(step)
        modeText.text = fragment.resources.getString(R.string.mode_car_sharing_station).capitalize()

        // find returns the first operator whose id equals the station's operatorId, or null when
        // none matches; a null operator leaves the brand id and primary color null below.
        val operator = appNetworkManager.network.operators.find { it.id == step.carRentalStation?.operatorId }

        bindOperatorInfo(operator, step, modeText, operatorText, operatorImg)

        // Holders are reused, so blocks from a previously bound step would pile up without this
        // clear.
        flowLayoutBlocks.removeAllViews()
        val blocks = mutableListOf<DetailViewInfo.InfoBlock>().also { blocks ->
            step.carRentalStation?.nbCars?.let {
                blocks.add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.car_rental_vehicle),
                        value = StringResource(R.plurals.vehicles_count, it.toInt()),
                        color = ColorResource(R.color.black)
                    )
                )
            }
            // The price block is added only when getPriceValue yields a non-null string for the
            // step cost.
            getPriceValue(fragment.resources, step.cost)?.let {
                blocks.add(
                    DetailViewInfo.InfoBlock.Default(
                        StringResource(R.string.free_floating_vehicle_price),
                        StringResource(it),
                        ColorResource(R.color.roadmap_v2_timeline_price_color)
                    )
                )
            }
        }

        setupTimelineIndications(step, fragment, timelineStates, stepOverflow, timelineListener)

        // The safe call makes the whole config null when the step has no actions.
        val tripActionConfig = step.actions?.toPlaceTypeAction(
            id = step.startPoint?.id,
            brandId = operator?.id,
            poi = step.startPoint?.let {
                // A start point without both lat and lon gives no poi.
                val lat = it.lat
                val lon = it.lon
                // For example, lat 48.8 with lon null yields no Poi, and the action config gets a
                // null poi.
                if (lat != null && lon != null) {
                    Poi(
                        id = it.id,
                        name = it.name,
                        latLng = LatLng(lat, lon)
                    )
                } else {
                    null
                }
            },
            date = step.departure
        )

        // The buttons get both the raw actions and the derived config, tinted with the operator
        // color when there is one.
        setActionsButtons(
            primaryButton = primaryButton,
            primaryProgress = primaryProgress,
            secondaryButton = secondaryButton,
            infoView = infoView,
            actions = step.actions,
            placeTypeActions = tripActionConfig,
            fragment = fragment,
            primaryColor = operator?.primaryColor,
            timelineListener = timelineListener,
            moreInfoClickZone = moreInfoClickZone
        )

        // The blocks collected above are inflated into the cleared flow layout.
        blocks.inflate(flowLayoutBlocks, fragment.layoutInflater)

        // Notes are added to the whole item view, with the operator's primary color.
        addNotes(step.notes, itemView, operator?.primaryColor)
    }

    private fun setupTimelineIndications(
        step: CarRentalStep,
        fragment: NavigationFragment,
        timelineState: TimelineStates,
        stepOverflow: ImageView,
        stepListener: RoadmapV2TimelineListener?
    ) {
        // With a zero or negative duration the dividers are hidden and the duration text is not
        // set in this call.
        if (step.timelineDurationInSec <= 0) {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        } else {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            stepDuration.text = TimelineViewHolderHelper.formatDuration(step.timelineDurationInSec, fragment.resources)
        }

        val label = step.getTimelineIntermediateStepsLabel(fragment.requireContext())

        // Show the intermediate steps label
        if (TextUtils.isEmpty(label)) {
            stepIntermediateStepsLabelLayout.visibility = View.GONE
        } else {
            stepIntermediateStepsLabelLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelText.text = label

            // The accessibility description adds a walking suffix for WALK mode and a
            // before-arrival suffix for every other mode.
            if (step.mode == Modes.WALK) {
                stepIntermediateStepsLabelText.contentDescription =
                    "$label ${fragment.resources.getString(R.string.walking)}"
            } else {
                stepIntermediateStepsLabelText.contentDescription =
                    "$label ${fragment.resources.getString(R.string.before_arrival)}"
            }
        }

        // Show or hide intermediate steps, and label arrow
        if (!step.hasTimelineIntermediateSteps()) {
            // Clearing the listener keeps a recycled row from toggling a panel that is hidden
            // here.
            stepIntermediateStepsLayout.visibility = View.GONE
            stepIntermediateStepsLabelArrow.visibility = View.GONE
            stepIntermediateStepsLabelLayout.setOnClickListener(null)
        } else {
            stepIntermediateStepsLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelArrow.visibility = View.VISIBLE
            // Expansion state is read per adapter position and defaults to collapsed when nothing
            // is stored.
            val key = "intermediate_steps_expanded"
            val isExpanded = timelineState.getStateBoolean(adapterPosition, key, false)
            // The arrow view is passed in with the expansion state, which lets the stops layout
            // match the arrow to the panel.
            stepIntermediateStepsLayout.populateView(step, step.indications, isExpanded, stepIntermediateStepsLabelArrow)
            stepIntermediateStepsLabelLayout.setOnClickListener {
                stepIntermediateStepsLayout.toggleIntermediateStepsPanel()
                // The click toggles the panel and then records the change, passing the isExpanded
                // value captured at bind time.
                timelineState.toggleStateBoolean(adapterPosition, key, isExpanded)
            }
        }

        // The overflow icon is reused as a show-on-map button, and the listener may be null, in
        // which case clicks do nothing.
        stepOverflow.setImageResource(R.drawable.ic_roadmap_map)
        stepOverflow.contentDescription = fragment.resources.getString(R.string.show_step)
        stepOverflow.setOnClickListener { stepListener?.seeStepOnMap(step) }
    }

    /**
     * The title is built from the departure hour and the from place's name and city, each null
     * when the step has no from place.
     */
    private fun getHeaderTitle(step: Step): CharSequence? = TimelineViewHolderHelper.getDepartureInfos(
        departureHour = step.departureHour,
        stationName = step.from?.name,
        cityName = step.from?.city
    )

    /**
     * Point positions and their visibility both come from the helper, measured against the
     * intermediate steps layout inside this item view.
     */
    override fun getIntermediatesPointsY(): IntArray? = TimelineViewHolderHelper.getIntermediatesPointsY(itemView, stepIntermediateStepsLayout)
    override fun getIntermediatesPointsYVisibility(): FloatArray? = TimelineViewHolderHelper.getIntermediatesPointsYVisibility(itemView, stepIntermediateStepsLayout)
}
