/*
 * Displays one stand step (bike station, parking or free-floating vehicle) in the roadmap
 * timeline. bindItem fills the departure header and title, shows or hides the stand block, and
 * attaches two click handlers that call back to the listener. Holders are recycled, so bindItem
 * first restores the default look (details icon shown, change control hidden, rounded background)
 * and only then switches to the change-stand look when the stand offers alternatives.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.stand

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

class TimelineStandStepViewHolder(parent: ViewGroup, val appNetwork: AppNetworkManager) :
    TimelineBaseStepDecoratableViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.roadmap_v2_timeline_item_step_stand_view, parent, false)) {

    companion object {
        const val CHANGE_STAND_REQUEST_CODE = 2500
    }

    private val stepTitle: TextView = itemView.findViewById(R.id.step_title)
    private val stepStandName: TextView = itemView.findViewById(R.id.step_stand_name)
    private val stepStandPrice: TextView = itemView.findViewById(R.id.text_stand_price)
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val stepDetails: ImageView = itemView.findViewById(R.id.image_step_stand_details)
    private val standView: StandView = itemView.findViewById(R.id.standview)
    private val changeParking: View = itemView.findViewById(R.id.change_parking)
    private val changePark: TextView = itemView.findViewById(R.id.change_park)

    /**
     * The header title is the view the base class uses to place the departure point vertically.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindItem(step: Step, activity: Activity, timelineListener: RoadmapV2TimelineListener) {
        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step)
        // Reads the text set on the line above, so the accessibility label must be built after it.
        stepHeaderTitle.contentDescription = activity.resources.getString(R.string.start_to, stepHeaderTitle.text)
        // The timeline title may be an operator id; show the operator's name when one matches
        stepTitle.text = appNetwork.network.operators.find {
                // Case-insensitive match; when no operator id matches, the raw timeline title is
                // shown.
                it.id.equals(step.timelineTitle.toString(), true)
            }?.name
            ?: step.timelineTitle
        // Resets state left over from an earlier step, because the branches below only ever switch
        // the change layout on.
        changeParking.visibility = View.GONE
        standView.background = ContextCompat.getDrawable(activity, R.drawable.roadmap_v2_timeline_bottom_rounded)
        stepDetails.visibility = View.VISIBLE
        // Runs after the title is set so an empty title collapses its row.
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepTitle)

        val stand: TimelineStandInterface? = step.getStand()
        stepDetails.setImageResource(R.drawable.ic_roadmap_map)

        // Without a stand the whole stand block is hidden and the change control stays hidden from
        // the reset above.
        if (stand != null) {
            stepStandName.text = stand.getTitle()
            standView.visibility = View.VISIBLE
            standView.populateView(step.getStand())
            stepStandPrice.text = stand.getPriceInfo()
            TimelineViewHolderHelper.hideTextViewIfEmpty(stepStandPrice)

            // A null list counts as no alternatives; for example an empty list keeps the details
            // icon and rounded background.
            if (stand.standAlternatives?.isNotEmpty() == true) {
                // Only these two type strings get a label for the change control.
                if (stand.getType() == "BIKESHARINGSTATION") {
                    changePark.text = activity.resources.getString(R.string.roadmap_bikes_station_change_label)
                } else if (stand.getType() == "FREEFLOATINGINFORMATION") {
                    changePark.text = activity.resources.getString(R.string.change_freefloating_vehicle)
                }
                // The change control replaces the details icon, and the stroke background is drawn
                // under the stand block.
                stepDetails.visibility = View.GONE
                changeParking.visibility = View.VISIBLE
                standView.background = ContextCompat.getDrawable(activity, R.drawable.roadmap_v2_timeline_bottom_stroke)
            }
        } else {
            standView.visibility = View.GONE
        }

        // Set on every bind so the handler captures the step currently shown.
        stepDetails.setOnClickListener {
            timelineListener.seeStepOnMap(step)
        }

        changeParking.setOnClickListener {
            // The change control is made visible only in the non-null stand branch of this bind,
            // which is what the assertion relies on.
            timelineListener.pickStandAlternatives(stand!!)
        }
    }
}
