/*
 * Binds one VTC ride step. It sets the departure header, looks up the step's operator in the
 * current network, and builds info blocks for the service, waiting time and optional price into a
 * FlowLayout. It then wires the booking and secondary action buttons and adds the step's notes.
 * The operator found by the lookup, or null, feeds the operator display, the action brand id and
 * the primary color, so a missing operator reaches every one of those calls as null.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.vtc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.VtcStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

class TimelineVtcViewHolder(
    parent: ViewGroup,
    val appNetworkManager: AppNetworkManager
) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_vtc, parent, false)) {

    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val modeText: TextView = itemView.findViewById(R.id.text_vtc)
    private val bookButton: MaterialButton = itemView.findViewById(R.id.button_book)
    private val secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private val primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindItem(step: VtcStep, fragment: NavigationFragment, timelineListener: RoadmapV2TimelineListener) {
        stepHeaderTitle.text = getHeaderTitle(step)

        // The raw operator id is set before the lookup. bindOperatorInfo then receives this same
        // TextView along with the match.
        operatorText.text = step.vtcInfo.operatorid
        // On duplicate ids the first matching operator wins. If no operator has the id, the result
        // is null.
        val operator = appNetworkManager.network.operators.firstOrNull { it.id == step.vtcInfo.operatorid }
        bindOperatorInfo(operator, step, modeText, operatorText, operatorImg)

        // The waiting time is formatted into ri_waiting_time, and that result is nested as the
        // argument of ri_estimated_waiting_time.
        val waitLabel = fragment.getString(R.string.ri_estimated_waiting_time, fragment.getString(R.string.ri_waiting_time, step.vtcInfo.waitingTime))

        // The order of adds is the display order: service, departure, then price. A null service
        // name becomes an empty value, so the service block is still shown.
        val blockList = mutableListOf<DetailViewInfo.InfoBlock>()

        //Type of vtc
        blockList.add(
            DetailViewInfo.InfoBlock.Default(StringResource(R.string.vtc_service), StringResource(step.vtcInfo.serviceName ?: ""), ColorResource(R.color.black))
        )

        //Time
        blockList.add(
            DetailViewInfo.InfoBlock.Default(StringResource(R.string.vtc_departure), StringResource(waitLabel), ColorResource(R.color.real_time_green))
        )

        //Price
        fragment.resources.getPriceValue(step.cost)?.let {
            // The price block is added only when getPriceValue returns a non-null text for
            // step.cost.
            blockList.add(
                DetailViewInfo.InfoBlock.Default(StringResource(R.string.free_floating_vehicle_price), StringResource(it), ColorResource(R.color.roadmap_v2_timeline_price_color))
            )
        }

        // The matched operator's id is used as brand id. The result is null when the step has no
        // actions.
        val actions = step.actions?.toPlaceTypeAction(brandId = operator?.id)

        // Both the raw actions and their converted form are passed. primaryColor is null when no
        // operator matched.
        setActionsButtons(
            bookButton, primaryProgress, secondaryButton, infoView,
            actions = step.actions,
            placeTypeActions = actions,
            fragment = fragment,
            primaryColor = operator?.primaryColor,
            timelineListener = timelineListener,
            moreInfoClickZone = moreInfoClickZone
        )

        // The holder is recycled, so the blocks from an earlier bind must be cleared before
        // inflating new ones; otherwise they would pile up.
        flowLayoutBlocks.removeAllViews()
        // The blocks are inflated with the fragment's layoutInflater into the cleared FlowLayout.
        blockList.inflate(flowLayoutBlocks, fragment.layoutInflater)
        addNotes(step.notes, itemView, operator?.primaryColor)
    }

    /**
     * The departure hour is combined with the origin's name and city. When from is null, both of
     * those are passed as null.
     */
    private fun getHeaderTitle(step: Step): CharSequence? {
        val from = step.from
        return TimelineViewHolderHelper
            .getDepartureInfos(step.departureHour, from?.name, from?.city)
    }
}
