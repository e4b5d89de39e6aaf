/*
 * Renders one bike-park step of a trip timeline. bindItem fills the header with departure info,
 * looks up the park's operator in the current network, shows the capacity as an info block and
 * wires the action buttons through helpers on the base holder. Views are looked up once at
 * construction and reused across recycled rows, so each bind must reset what an earlier step left
 * behind.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.bikepark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.material.button.MaterialButton
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.instantbase.model.locations.BikePark
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.BikeParkStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

open class TimelineBikeParkStepViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    val appNetworkManager: AppNetworkManager
) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {

    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val textMode: TextView = itemView.findViewById(R.id.text_mode)
    private val imageStep: ImageView = itemView.findViewById(R.id.image_operator)
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private val primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private val secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private val moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    /**
     * The header title is the view whose vertical position anchors the departure point for the
     * base holder.
     */
    override fun getDeparturePointYAnchorView(): View? = stepHeaderTitle

    fun bindItem(step: BikeParkStep, fragment: NavigationFragment) {

        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step)

        // If no operator id matches, this yields null and null is passed on; with duplicate ids,
        // the first match wins.
        val operator = appNetworkManager.network.operators.firstOrNull { it.id == step.bikePark.bikePark.operatorId }

        bindOperatorInfo(
            operator = operator,
            step = step,
            stepModeView = textMode,
            operatorNameView = operatorText,
            bindOperatorImage = imageStep
        )

        val bikePark = step.bikePark.bikePark
        // The holder is recycled, so blocks from a previously bound step would pile up here
        // without this clear.
        flowLayoutBlocks.removeAllViews()

        val infoList = mutableListOf<DetailViewInfo.InfoBlock>()
        // A park carrying the NO_CAPACITY marker gets no block, leaving the list empty so nothing
        // is inflated. Otherwise the plural resource picks its form from the count, e.g. one stand
        // versus 12 stands.
        if (bikePark.capacity != BikePark.NO_CAPACITY) {
            infoList.add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.capacity),
                    value = StringResource(R.plurals.roadmap_v2_parks_capacity_stand, bikePark.capacity)
                )
            )
        }

        infoList.inflate(flowLayoutBlocks, fragment.layoutInflater)

        // Actions may be null, in which case the safe call also makes placeTypeActions null.
        setActionsButtons(
            primaryButton = primaryButton,
            primaryProgress = primaryProgress,
            secondaryButton = secondaryButton,
            infoView = infoView,
            actions = bikePark.actions,
            placeTypeActions = bikePark.actions?.toPlaceTypeAction(),
            fragment = fragment,
            moreInfoClickZone = moreInfoClickZone
        )
    }
}
