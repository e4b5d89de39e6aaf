/*
 * Binds the pick-up step of an on-demand transport ride: mode icon, departure text, operator name,
 * line icon and booking actions. The line icon comes from the shared line icon loader, which draws
 * into the operator image view. The actions are wired by the base holder's setActionsButtons,
 * using the fragment given to the delegate at construction.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.databinding.GuidingRoadmapV2TimelineItemStepTodDepartureLayoutBinding
import com.`is`.android.sharedextensions.parseColor
import com.calberio.core.util.LineIconLoader
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Where and when the on-demand transport picks the user up, with its booking actions.
 */
class GuidingTODDepartureStepAdapterDelegate(
    private val appNetworkManager: AppNetworkManager,
    private val fragment: NavigationFragment
) : AbsListItemAdapterDelegate<GuidingStep.TOD.Departure, GuidingStep, GuidingTODDepartureStepAdapterDelegate.ViewHolder>() {

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean =
        item is GuidingStep.TOD.Departure

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    override fun onBindViewHolder(step: GuidingStep.TOD.Departure, viewHolder: ViewHolder, payloads: List<Any>) {
        viewHolder.bindItem(step, fragment)
    }

    class ViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.guiding_roadmap_v2_timeline_item_step_tod_departure_layout, parent, false)
    ) {
        /**
         * Bound to the item view already inflated in the constructor, so the binding and the
         * holder share the same views.
         */
        private val binding = GuidingRoadmapV2TimelineItemStepTodDepartureLayoutBinding.bind(itemView)

        override fun getDeparturePointYAnchorView(): View = binding.stepHeaderTitle

        fun bindItem(step: GuidingStep.TOD.Departure, fragment: NavigationFragment) {
            // The inner step holds the line and the actions. The guiding wrapper only supplies the
            // mode.
            val todStep = step.step
            binding.stepHeaderImage.setImageDrawable(step.mode.getDrawableCircle(itemView.context))
            binding.stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(todStep)
            binding.textOperator.text = todStep.line.lname
            // The loader gets the line's id, image timestamp, image name, both colours and short
            // name, and draws into imageOperator. White is the value handed to parseColor for both
            // colours.
            LineIconLoader.getInstance().loadLineDrawable(
                itemView.context, todStep.line.id, todStep.line.imageTimestamp, todStep.line.imageName,
                todStep.line.coloururl.parseColor(Color.WHITE), todStep.line.textcoloururl.parseColor(Color.WHITE),
                todStep.line.sname, binding.imageOperator
            )
            // Receives the primary button, its progress view and the more-info button, with the
            // third slot passed as null. The step's actions decide what those buttons offer.
            setActionsButtons(
                binding.primaryButton,
                binding.primaryProgress,
                null,
                binding.moreInfoButton,
                actions = todStep.actions,
                fragment = fragment,
                moreInfoClickZone = binding.moreInfoClickZone
            )
        }
    }
}
