/*
 * Sends Waiting items of the guiding step list to GuidingWaitingStepViewHolder. Only
 * GuidingStep.Waiting matches, a new holder inflates its own row, and binding passes the wrapped
 * WaitingStep on.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.guiding.model.GuidingStep

class GuidingWaitingStepAdapterDelegate :
        AbsListItemAdapterDelegate<GuidingStep.Waiting, GuidingStep, GuidingWaitingStepViewHolder>() {

        override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean {
            return item is GuidingStep.Waiting
        }

        override fun onCreateViewHolder(parent: ViewGroup): GuidingWaitingStepViewHolder {
            return GuidingWaitingStepViewHolder(parent)
        }

        /**
         * The payload list is not read, so any rebind redraws the whole row.
         */
        override fun onBindViewHolder(
                item: GuidingStep.Waiting,
                viewHolder: GuidingWaitingStepViewHolder,
                list: List<Any>
        ) {
            viewHolder.bindView(step = item.step)
        }
}
