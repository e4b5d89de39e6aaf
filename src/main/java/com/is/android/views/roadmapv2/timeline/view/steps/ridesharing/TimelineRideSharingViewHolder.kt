/*
 * Fills a timeline card for a ride-sharing step. All views are found once when the holder is
 * built. bindItem sets the departure header and matches the operator to show its logo and name. It
 * then rebuilds the info blocks from scratch, wires the action buttons in the operator's colour
 * and points the map button at the timeline listener. Holders are recycled, so each bind must
 * reset every view it touches.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import coil.load

import com.google.android.material.button.MaterialButton
import com.calberio.core.ui.DetailViewInfo.InfoBlock
import com.calberio.core.ui.inflate
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.RideSharingStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

import org.apmem.tools.layouts.FlowLayout

class TimelineRideSharingViewHolder(parent: ViewGroup,val appNetworkManager: AppNetworkManager) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context)
        .inflate(R.layout.roadmap_v2_timeline_item_ride_sharing, parent, false)) {
    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private var operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private var operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private var primaryButton: MaterialButton = itemView.findViewById(R.id.button_book)
    private var secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private var primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private var flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private var infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private var seeOnMap: ImageView = itemView.findViewById(R.id.seeMap)


    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindItem(step: RideSharingStep,  fragment: NavigationFragment, timelineListener: RoadmapV2TimelineListener) {
        stepHeaderTitle.text = getHeaderTitle(step)
        // Match the operator by its id, falling back to the step origin when no ridesharing operator is set
        val operator = appNetworkManager.network.operators.find { it.id == (step.ridesharingOperator?:step.origin) }
        // Views are recycled: when no operator matches, the logo is hidden and the name cleared
        // so an earlier bind does not show through.
        if(operator != null){
            operatorImg.visibility = View.VISIBLE
            operatorImg.load(operator.logoUrl)
            operatorText.text = operator.name
        } else {
            operatorImg.visibility = View.GONE
            operatorText.text = null
        }
        // Clears the blocks of an earlier bind. New blocks are gathered in a list and inflated
        // into the layout only near the end.
        flowLayoutBlocks.removeAllViews()
        val blocks = mutableListOf<InfoBlock>()
        // Seats show only when availability is flagged and the count is not negative. For example,
        // availableSeats 0 still adds a block using the zero plural, while -1 adds none.
        if(step.isPlacesAvailability && step.availableSeats >= 0) {
            blocks += InfoBlock.Default(
                StringResource(R.string.roadmap_ride_sharing_disponibilty_label),
                StringResource(R.plurals.ridesharing_seats, step.availableSeats),
                ColorResource(R.color.is_green))
        }

        // When getPriceValue yields null, no price block is added.
        fragment.resources.getPriceValue(step.cost)?.also { price ->
            blocks += InfoBlock.Default(
                StringResource(R.string.roadmap_ride_sharing_price_label),
                StringResource(price),
                ColorResource(R.color.roadmap_v2_timeline_price_color))
        }
        // Only the first other fare offer is shown. A missing ticket, an empty offer list or an
        // empty first offer adds nothing.
        step.fareInformation?.ticket?.otherFareOffers?.firstOrNull()?.let {
            promo -> if(promo.isNotEmpty()){
                blocks += InfoBlock.Default(
                    StringResource(R.string.roadmap_ride_sharing_promo_label),
                    StringResource(promo),
                    ColorResource(R.color.roadmap_v2_timeline_price_color))
            }
        }

        // Place-type actions are built only when the step has actions. The brand id is the
        // ride-sharing operator alone, without the origin fallback used for the lookup above.
        val buttonAction = step.actions?.toPlaceTypeAction(brandId = step.ridesharingOperator, taggingInfo = TaggingInfo(mode = Modes.RIDESHARING.mode, isRidesharingVehicle = true))
        // primaryColor is null when no operator matched.
        setActionsButtons(primaryButton = primaryButton,
                primaryProgress = primaryProgress,
                secondaryButton = secondaryButton,
                infoView = infoView,
                actions = step.actions,
                placeTypeActions = buttonAction,
                fragment = fragment,
                primaryColor = operator?.primaryColor,
                timelineListener = timelineListener)
        blocks.inflate(flowLayoutBlocks, fragment.layoutInflater)
        seeOnMap.setImageResource(R.drawable.ic_roadmap_map)
        // The listener is replaced on each bind, so a tap reports the step currently bound.
        seeOnMap.setOnClickListener {
            timelineListener.seeStepOnMap(step)
        }
        addNotes(step.notes, itemView, operator?.primaryColor)

    }

    /**
     * Builds the header from the departure hour and the origin's name and city. A step with no
     * origin passes null for both.
     */
    private fun getHeaderTitle(step: Step): CharSequence? {
        val from = step.from
        val departureInfos = TimelineViewHolderHelper.getDepartureInfos(step.departureHour, from?.name, from?.city)

        return departureInfos
    }

}
