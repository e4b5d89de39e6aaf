/*
 * Sends Via items of the guiding step list to GuidingViaStepViewHolder. isForViewType claims only
 * GuidingStep.Via, each created holder inflates its own row, and binding unwraps the inner ViaStep
 * and hands it on.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.guiding.model.GuidingStep

class GuidingViaStepAdapterDelegate :
    AbsListItemAdapterDelegate<GuidingStep.Via, GuidingStep, GuidingViaStepViewHolder>() {

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean {
        return item is GuidingStep.Via
    }

    override fun onCreateViewHolder(parent: ViewGroup): GuidingViaStepViewHolder {
        return GuidingViaStepViewHolder(parent)
    }

    /**
     * Payloads are ignored, so every bind, partial or not, redraws the whole row.
     */
    override fun onBindViewHolder(
        item: GuidingStep.Via,
        viewHolder: GuidingViaStepViewHolder,
        list: List<Any>
    ) {
        viewHolder.bindView(step = item.step)
    }
}
