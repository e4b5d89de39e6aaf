/*
 * Fills one timeline row for a vehicle-parking guiding step, inflated from the stand layout.
 * bindItem writes the departure header, shows the title as an operator name when it matches one,
 * picks an icon by step subtype, then shows or hides the stand block. For bike-sharing stations it
 * also turns the overflow button into a start/stop guidance toggle. The header title is also the
 * view whose vertical position anchors the departure point for the decoratable base holder.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.`is`.android.views.roadmapv2.timeline.view.steps.stand.StandView

class GuidingVehicleParkingStepViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.guiding_roadmap_v2_timeline_item_step_stand_view,
        parent,
        false
    )
) {

    private var stepTitle: TextView = itemView.findViewById(R.id.step_title)
    private val stepTitleIcon: ImageView = itemView.findViewById(R.id.step_title_icon)

    private var stepStandName: TextView = itemView.findViewById(R.id.step_stand_name)
    private var stepStandPrice: TextView = itemView.findViewById(R.id.text_stand_price)
    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private var standView: StandView = itemView.findViewById(R.id.standview)

    private val stepOverflow: View = itemView.findViewById(R.id.step_overflow)

    /**
     * The header title, not the row root, gives the Y position of the departure point.
     */
    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderTitle
    }

    fun bindItem(
        step: GuidingStep.VehicleParking,
        itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
        appNetwork: AppNetworkManager
    ) {
        val context = itemView.context
        // step subtitle
        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step.timelineStepdInterface)
        // This has to run after the text is set, because it reads stepHeaderTitle.text back and
        // wraps it in the start_to string for screen readers.
        stepHeaderTitle.contentDescription = context.resources.getString(R.string.start_to, stepHeaderTitle.text)
        // step title: operator name when the title matches an operator id
        val operatorName = step.timelineTitle
        // The title is compared with operator ids ignoring case, so a title "abc" matches an
        // operator with id "ABC" and that operator's name is shown; with no match the raw title
        // stays.
        stepTitle.text = appNetwork.network.operators.firstOrNull { operator ->
            operator.id.equals(operatorName.toString(), true)
        }?.name ?: operatorName

        // The subtype checks run before the fallback. Any other step uses its mode's circle
        // drawable, or the walk icon when that drawable is null.
        stepTitleIcon.setImageDrawable(
            when {
                step is GuidingStep.VehicleParking.Park.Parking ->
                    context.getCompatDrawable(R.drawable.ic_parking_guidance)
                step is GuidingStep.VehicleParking.Park.ParkAndRide ->
                    context.getCompatDrawable(R.drawable.ic_pr_guidance)
                step is GuidingStep.VehicleParking.FreeFloatingVehicleInfo ->
                    context.getCompatDrawable(R.drawable.ic_mode_kickscooter)
                else -> step.mode.getDrawableCircle(context)
                    ?: context.getCompatDrawable(R.drawable.ic_mode_walk)
            }
        )

        standView.background =
            ContextCompat.getDrawable(context, R.drawable.roadmap_v2_timeline_bottom_rounded)

        // This runs after the title is set, so the title is hidden when it ends up empty.
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepTitle)

        val stand = step.stand
        if (stand != null) {
            stepStandName.text = stand.title
            standView.isVisible = true
            standView.populateView(step.stand)
            stepStandPrice.text = stand.priceInfo
            // The price row is hidden when priceInfo is empty, while the rest of the stand stays
            // shown.
            TimelineViewHolderHelper.hideTextViewIfEmpty(stepStandPrice)
        } else {
            standView.isVisible = false
        }

        // The overflow is set up only when the layout's view is a MaterialButton; otherwise its
        // visibility, label and click handler are left alone.
        if (stepOverflow is MaterialButton) {
            // The button shows only for a bike-sharing station whose guidingRoadMapStatus is 1,
            // and is hidden for every other step.
            stepOverflow.isVisible =
                (step is GuidingStep.VehicleParking.BikeSharingStation && step.guidingRoadMapStatus == 1)
            // A stopped, ready or paused status offers start, a started, in-progress or off-track
            // status offers stop, and any other status gives an empty label.
            stepOverflow.text = when (step.guidingStatus) {
                NavigationStatus.STOPPED,
                NavigationStatus.READY,
                NavigationStatus.PAUSED-> context.getString(R.string.nornetor_start_guidance)
                NavigationStatus.STARTED,
                NavigationStatus.IN_PROGRESS,
                NavigationStatus.OFF_TRACK -> context.getString(R.string.nornetor_stop_guidance)
                else -> ""
            }
            // The click passes the whole step on; with a null listener the click does nothing.
            stepOverflow.setOnClickListener {
                itineraryClickListener?.onStepActionClicked(step)
            }
        }
    }

}
