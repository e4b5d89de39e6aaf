/*
 * Fills one timeline row for a secure bike park step. bindItem sets the departure header, looks up
 * the step's operator in the current network by id, and rebuilds the capacity info blocks from
 * scratch. It then wires the action buttons from the park's actions and adds the step notes tinted
 * with the operator's colour. The header title view is also returned as the anchor for the
 * departure point's vertical position.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.securebikepark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.SecureBikeParkStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

import org.apmem.tools.layouts.FlowLayout

/**
 * Secure bike park item View Holder
 *
 */
internal class TimelineSecureBikeParkViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager) :
    TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_secure_bike_park, parent, false)) {

    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val textMode: TextView = itemView.findViewById(R.id.text_mode)
    private val imageStep: ImageView = itemView.findViewById(R.id.image_operator)
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private val primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private val primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private val moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindItem(step: SecureBikeParkStep, fragment: NavigationFragment) {
        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step)
        // Gives null when no operator id matches; that null is passed on to bindOperatorInfo and
        // leaves the notes without an operator colour.
        val operator = appNetworkManager.network.operators.firstOrNull { it.id == step.bikePark.operatorId }
        bindOperatorInfo(operator, step, textMode, operatorText, imageStep)

        val bikePark = step.bikePark
        // Holders are recycled, so old blocks must be cleared here; otherwise blocks from a
        // previously bound step would pile up under the new ones.
        flowLayoutBlocks.removeAllViews()
        val blocks = mutableListOf<DetailViewInfo.InfoBlock>()
        // -1 marks an unknown count and skips the block, while 0 is still shown; with
        // secureBikeStands = 12 the value comes from the plural resource for 12.
        if (bikePark.secureBikeStands != -1) blocks.add(
            DetailViewInfo.InfoBlock.Default(
                StringResource(com.`is`.android.R.string.capacity),
                StringResource(com.`is`.android.R.plurals.secure_bikes_secured_count, bikePark.secureBikeStands)
            )
        )
        // Same rule for covered stands; when both counts are -1 the flow layout stays empty.
        if (bikePark.coveredBikeStands != -1) blocks.add(
            DetailViewInfo.InfoBlock.Default(
                StringResource(com.`is`.android.R.string.proximity_detail_bikesharingstation_title_stands),
                StringResource(com.`is`.android.R.plurals.secure_bikes_covered_count, bikePark.coveredBikeStands)
            )
        )
        blocks.inflate(flowLayoutBlocks, fragment.layoutInflater)
        // placeTypeActions is null whenever actions is null, through the safe call.
        setActionsButtons(
            primaryButton, primaryProgress, secondaryButton, infoView,
            actions = bikePark.actions,
            placeTypeActions = bikePark.actions?.toPlaceTypeAction(),
            fragment = fragment,
            moreInfoClickZone = moreInfoClickZone
        )
        // Notes are added last and take the operator's primary colour, or null when no operator
        // was found.
        addNotes(step.notes, itemView, operator?.primaryColor)
    }
}
