/*
 * Binds one parking step of the roadmap timeline into a recycled item view. The constructor
 * inflates the parking layout and caches its child views; bindItem then fills the header, operator
 * and mode text, rebuilds the info blocks, sets up the action buttons, notes and the see-on-map
 * button, and routes clicks to the RoadmapV2TimelineListener. The operator is looked up from the
 * network's brands by the park's operatorId and may be null, in which case a null primary colour
 * is passed on to the button and note helpers.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.calberio.core.data.transport.getModeName
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.instantbase.model.locations.BikePark
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.ParkStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

import org.apmem.tools.layouts.FlowLayout

class TimelineParkingViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager) :
    TimelineBaseStepDecoratableViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.roadmap_v2_timeline_item_parking,
            parent,
            false
        )
    ) {

    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val descriptionText: TextView = itemView.findViewById(R.id.text_mode_description)
    private val primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private val primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private val secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val searchView: ImageView = itemView.findViewById(R.id.searchView)
    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private val moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)
    private val seeMap: ImageView = itemView.findViewById(R.id.seeMap)

    /**
     * The step header title serves as the view that anchors the departure point's vertical
     * position.
     */
    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderTitle
    }

    fun bindItem(
        step: ParkStep,
        fragment: NavigationFragment,
        timelineListener: RoadmapV2TimelineListener
    ) {
        // The title is built from the step's departure hour and the origin's name and city, either
        // of which may be null.
        stepHeaderTitle.text = step.getHeaderTitle()
        val operator =
            appNetworkManager.network.brands[step.park.park.operatorId]
        val description = step.transport.getModeName()
        // A null mode name leaves the description text view untouched.
        description?.let { descriptionText.setText(it) }
        bindOperatorInfo(operator, step, descriptionText, operatorText, operatorImg)

        // The holder is recycled, so blocks from a previous bind must be removed before new ones
        // are added, or they would pile up.
        flowLayoutBlocks.removeAllViews()
        val blocks: ArrayList<DetailViewInfo.InfoBlock> = arrayListOf()
        // The stands block is shown only when availability equals 1; its count comes from
        // park.availableparks while its colour comes from step.availableParks, for example 0 gives
        // red and 3 gives green.
        if (step.park.availability == 1) {
            blocks.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.proximity_detail_bikesharingstation_title_stands),
                    StringResource(R.plurals.roadmap_v2_parks_capacity_stand, step.park.availableparks),
                    ColorResource(if (step.availableParks == 0) R.color.real_time_red else R.color.real_time_green),
                )
            )
        }
        // The capacity block is skipped when capacity holds the BikePark.NO_CAPACITY value.
        if (step.park.capacity != BikePark.NO_CAPACITY) {
            blocks.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.capacity),
                    StringResource(R.plurals.roadmap_v2_parks_capacity_stand, step.park.capacity),
                )
            )
        }
        // Price info, when present, is always shown in the real-time green colour.
        step.park.priceinfo?.let { priceInfo ->
            blocks.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.priceinfo),
                    StringResource(priceInfo),
                    ColorResource(R.color.real_time_green),
                )
            )
        }
        // Both the raw actions and their place-type conversion are handed to setActionsButtons,
        // along with the operator colour, which is null when no brand matches.
        val placeActions = step.park.park.actions?.toPlaceTypeAction()

        setActionsButtons(
            primaryButton,
            primaryProgress,
            secondaryButton,
            infoView,
            searchView,
            step.park.park.actions,
            placeActions,
            fragment,
            operator?.primaryColor,
            timelineListener,
            moreInfoClickZone
        )
        // The collected blocks are inflated into the flow layout with the fragment's inflater; an
        // empty list adds nothing.
        blocks.inflate(flowLayoutBlocks, fragment.layoutInflater)
        // This runs after setActionsButtons, so the search icon ends up hidden whatever that call
        // set.
        searchView.visibility = View.GONE
        // The click listener is attached only when the step has a stand; a click asks the timeline
        // listener for alternatives to that stand.
        step.stand?.let { stand ->
            searchView.setOnClickListener {
                timelineListener.pickStandAlternatives(stand)
            }
        }

        // Notes are rendered into the whole item view, tinted with the operator colour when one
        // exists.
        addNotes(
            step.notes,
            itemView,
            operator?.primaryColor
        )

        seeMap.contentDescription = seeMap.context.resources.getString(R.string.show_step)
        seeMap.setOnClickListener { timelineListener.seeStepOnMap(step) }
    }

    /**
     * This is a private extension so the header text can read departureHour and from directly off
     * any Step.
     */
    private fun Step.getHeaderTitle() =
        TimelineViewHolderHelper.getDepartureInfos(departureHour, from?.name, from?.city)

}
