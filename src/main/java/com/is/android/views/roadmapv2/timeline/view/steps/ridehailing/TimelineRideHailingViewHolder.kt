/*
 * Fills one ride-hailing row of a trip timeline: a departure header, operator branding, info
 * blocks for service, estimated wait and price, a duration and intermediate-steps line, action
 * buttons and notes. bindItem resolves the operator first, because its id and primary color are
 * reused by the actions, the buttons and the notes. Each ActionResponse is turned into a
 * place-type action. Taxi webservice actions go through MaasRepository, and all other types go
 * through toPlaceTypeAction. An action that fails to convert is logged and dropped, and the rest
 * are passed to setActionsButtons together with the raw list.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridehailing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.journey.TaxiSearchRequest
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.calberio.webservice.core.data.msp.toOperatorModel
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.RideHailingStep
import com.`is`.android.sharedextensions.isNotEmpty
import com.`is`.android.sharedextensions.toIso8601ExpandedString
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment
import java.util.Date
import org.apmem.tools.layouts.FlowLayout

/**
 * Inflates the ride-hailing item layout with attachToRoot false, as RecyclerView item views must
 * be. appNetworkManager supplies the brand fallback for the operator, and maasRepository resolves
 * taxi webservice actions.
 */
class TimelineRideHailingViewHolder(parent: ViewGroup,
                                    val appNetworkManager: AppNetworkManager,
                                    val maasRepository: MaasRepository) :
    TimelineBaseStepDecoratableViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.roadmap_v2_timeline_item_ridehailing,
            parent,
            false
        )
    ) {

    /**
     * The departure point is aligned vertically with the header title.
     */
    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderTitle
    }

    /**
     * Each view is looked up once per holder and reused every time the row is rebound.
     */
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)
    private val modeText: TextView = itemView.findViewById(R.id.text_mode)
    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private val secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private val bookButton: MaterialButton = itemView.findViewById(R.id.button_book)
    private val bookProgress: ProgressBar = itemView.findViewById(R.id.button_book_progress)
    private val stepDistanceAndDurationLayout: LinearLayout =
        itemView.findViewById(R.id.stepDistanceAndDurationLayout)
    private val stepDistance: TextView = itemView.findViewById(R.id.step_distance)
    private val stepDuration: TextView = itemView.findViewById(R.id.step_duration)
    private val seeStepOnMap: ImageView = itemView.findViewById(R.id.see_step_on_map)

    fun bindItem(
        step: RideHailingStep,
        startDate: Date?,
        fragment: NavigationFragment,
        timelineListener: RoadmapV2TimelineListener
    ) {
        stepHeaderTitle.text = getHeaderTitle(step)

        // Operator data converted from fleetInfo takes precedence. Otherwise the brand is looked
        // up by operatorid in the network's brands. The result can be null, so later uses read its
        // id and color null-safely.
        val operator = step.rideHailingInfo.fleetInfo?.toOperatorModel() ?: appNetworkManager.network.brands[step.rideHailingInfo.operatorid]
        bindOperatorInfo(
            operator,
            step,
            modeText,
            operatorText,
            operatorImg
        )

        // waitingTime is divided by 60 and formatted into ri_waiting_time. That text is then
        // wrapped in ri_estimated_waiting_time.
        val estimatedWaitingTime = fragment.getString(R.string.ri_estimated_waiting_time,
            fragment.resources.getString(
                R.string.ri_waiting_time,
                step.rideHailingInfo.waitingTime / 60)
        )

        // Blocks appear in insertion order: service name if present, then estimated departure,
        // then price if any.
        val blockInfos = mutableListOf<DetailViewInfo.InfoBlock>()

        val vtcService = step.rideHailingInfo.serviceName
        // A null or empty service name adds no block, so the departure block comes first.
        if (vtcService != null && vtcService.isNotEmpty()) {
            blockInfos.add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.vtc_service),
                    value = StringResource(vtcService),
                    color = ColorResource(R.color.black)
                )
            )
        }

        blockInfos.add(
            DetailViewInfo.InfoBlock.Default(
                title = StringResource(R.string.vtc_departure),
                value = StringResource(estimatedWaitingTime),
                color = ColorResource(R.color.real_time_green))
        )

        // The price block is added only when getPriceValue returns a non-null text for the step
        // cost.
        getPriceValue(fragment.resources, step.cost)?.also { blockInfos.add(
            DetailViewInfo.InfoBlock.Default(
                title = StringResource(R.string.free_floating_vehicle_price),
                value = StringResource(it),
                color = ColorResource(R.color.roadmap_v2_timeline_price_color)
            )
        )}

        // A duration of zero or less hides the divider and leaves stepDuration unset. A positive
        // duration shows a middle divider between distance and duration.
        if (step.getTimelineDurationInSec() <= 0) stepDistanceAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        else {
            stepDistanceAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            stepDuration.text =
                    TimelineViewHolderHelper.formatDuration(step.getTimelineDurationInSec(), fragment.resources)
        }

        // The distance slot shows the intermediate-steps label rather than a distance.
        stepDistance.text = step.getTimelineIntermediateStepsLabel(fragment.context)

        // The listener is replaced on each bind, so clicks always report the step bound most
        // recently.
        seeStepOnMap.setOnClickListener {
            timelineListener.seeStepOnMap(step)
        }

        // Actions that cannot be built are logged and skipped
        val actions = step.actions.mapNotNull { actionResponse ->
            try {
                // Departure and arrival POIs are rebuilt from the step's endpoints for each action
                // inside the try, so a failure here drops only that action.
                val departureStop = Poi(
                            name = step.getFrom().getName(),
                            id = step.getFrom().getId(),
                            latLng = LatLng(
                                step.getFrom().getLat(),
                                step.getFrom().getLon()))
                val arrivalStop = Poi(
                    name = step.getTo().getName(),
                    id = step.getTo().getId(),
                    latLng = LatLng(
                        latitude = step.getTo().getLat(),
                        longitude = step.getTo().getLon()))

                    // Taxi actions are chosen by exact string match on actionType. Any null quote
                    // id, element type, enabled flag or label key makes !! throw, which the catch
                    // below turns into a skipped action.
                    if (actionResponse.actionType == "MaasUsageTaxiWebserviceAction") {
                        maasRepository.getTaxiAction(
                            TaxiSearchRequest(
                                from = TaxiSearchRequest.From(poi = departureStop),
                                to = TaxiSearchRequest.To(poi = arrivalStop),
                                providerId = step.rideHailingInfo.operatorid,
                                quoteId = step.rideHailingInfo.id!!,
                                startDate = step.getDeparture(),
                                action = TaxiSearchRequest.Action(
                                    elementTypeAction = actionResponse.elementType!!,
                                    enabledAction = actionResponse.enabled!!,
                                    labelKeyAction = actionResponse.labelKey!!
                                )
                            )
                        )
                    } else {
                        // Other actions are converted one at a time and the first result is kept.
                        // The date is startDate in ISO-8601 expanded form, or the step's departure
                        // when startDate is null.
                        listOf(actionResponse).toPlaceTypeAction(
                            brandId = operator?.id,
                            poi = departureStop,
                            destinationPoi = arrivalStop,
                            date = startDate?.toIso8601ExpandedString() ?: step.getDeparture()
                        ).first()
                    }
            } catch (e: Exception) {
                // Logs under the class's simple name, or "Unknown" if it has none. Returning null
                // makes mapNotNull drop the action.
                Timber.parser(ActionResponse::class.simpleName ?: "Unknown", actionResponse, e)
                null
            }
        }

        // Both the raw step.actions and the converted list are passed, so the converted list can
        // be shorter when actions were skipped.
        setActionsButtons(
            primaryButton = bookButton,
            primaryProgress= bookProgress,
            secondaryButton = secondaryButton,
            infoView = infoView,
            actions = step.actions,
            placeTypeActions = actions,
            fragment = fragment,
            primaryColor = operator?.primaryColor,
            timelineListener = timelineListener,
            moreInfoClickZone = moreInfoClickZone
        )
        // Clearing first stops blocks from piling up when a recycled holder is bound again.
        flowLayoutBlocks.removeAllViews()
        blockInfos.inflate(flowLayoutBlocks, fragment.layoutInflater)

        // Notes use the operator's primary color, which may be null when no operator was resolved.
        addNotes(step.getNotes(), itemView, operator?.primaryColor)
    }

    /**
     * Builds the title from the departure hour and the origin's name and city, passing nulls
     * through when the step has no origin.
     */
    private fun getHeaderTitle(item: Step): CharSequence? {
        val fromPoi = item.getFrom()
        return TimelineViewHolderHelper.getDepartureInfos(
            item.getDepartureHour(),
            fromPoi?.getName(),
            fromPoi?.getCity()
        )
    }

}
