/*
 * Binds the drop-off step of an on-demand transport ride to its own layout through view binding.
 * It shows the mode icon, the arrival text built from the inner step, and the line's lname as the
 * operator. Unlike the departure card, it takes no listener or fragment, so this card has no
 * actions.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.transport.getDrawableCircle
import com.`is`.android.R
import com.`is`.android.databinding.GuidingRoadmapV2TimelineItemStepTodArrivalLayoutBinding
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

/**
 * Where and when the on-demand transport drops the user off.
 */
class GuidingTODArrivalStepAdapterDelegate :
    AbsListItemAdapterDelegate<GuidingStep.TOD.Arrival, GuidingStep, GuidingTODArrivalStepAdapterDelegate.ViewHolder>() {

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean =
        item is GuidingStep.TOD.Arrival

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    override fun onBindViewHolder(step: GuidingStep.TOD.Arrival, viewHolder: ViewHolder, payloads: List<Any>) {
        viewHolder.bindItem(step)
    }

    class ViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.guiding_roadmap_v2_timeline_item_step_tod_arrival_layout, parent, false)
    ) {
        /**
         * Bound to the item view already inflated in the constructor, so the binding and the
         * holder share the same views.
         */
        private val binding = GuidingRoadmapV2TimelineItemStepTodArrivalLayoutBinding.bind(itemView)

        /**
         * The title is the view the base holder uses as the Y anchor of the departure point.
         */
        override fun getDeparturePointYAnchorView(): View = binding.stepHeaderTitle

        fun bindItem(step: GuidingStep.TOD.Arrival) {
            binding.stepHeaderImage.setImageDrawable(step.mode.getDrawableCircle(itemView.context))
            // The arrival text is formatted by the timeline helper from the inner step.
            binding.stepHeaderTitle.text = TimelineViewHolderHelper.getArrivalInfos(step.step)
            // The operator is shown as text only; no line icon is loaded, unlike the departure
            // card.
            binding.textOperator.text = step.step.line.lname
        }
    }
}
