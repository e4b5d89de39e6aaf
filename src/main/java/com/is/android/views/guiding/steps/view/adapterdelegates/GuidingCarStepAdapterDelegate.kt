/*
 * Shows car steps with the extended-info holder, which adds no text. The delegate, not the holder,
 * turns the overflow into an itinerary button during binding. The button shows only for modes that
 * the current network lists among its external guidance modes.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

/**
 * Car rides: the kinds of road on the way, and the itinerary in a maps app when the network
 * guides cars outside the app.
 */
class GuidingCarStepAdapterDelegate(
    private val timelineStates: TimelineStates,
    private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
    private val appNetworkManager: AppNetworkManager
) : AbsListItemAdapterDelegate<GuidingStep.ExtendedInfo.Car, GuidingStep, GuidingCarStepAdapterDelegate.ViewHolder>() {

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean =
        item is GuidingStep.ExtendedInfo.Car

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    override fun onBindViewHolder(step: GuidingStep.ExtendedInfo.Car, viewHolder: ViewHolder, payloads: List<Any>) {
        // The holder's bind runs first, so the button settings below are applied last and take
        // effect.
        viewHolder.bindItem(step, timelineStates)
        (viewHolder.overflow as? MaterialButton)?.apply {
            // Read on every bind, so a change of network applies to the next car step bound. A
            // mode missing from the list keeps the button hidden.
            isVisible = appNetworkManager.network.externalGuidanceModes.contains(step.mode)
            text = context.getText(R.string.guiding_steps_item_itinerary)
            // A tap sends the step to the listener. With no listener, nothing happens.
            setOnClickListener { itineraryClickListener?.onStepActionClicked(step) }
        }
    }

    class ViewHolder(parent: ViewGroup) : GuidingExtendedInfoStepViewHolder(parent) {
        /**
         * Exposes the protected overflow so the delegate, which sits outside the holder, can
         * configure it.
         */
        val overflow get() = stepOverflow

        /**
         * A car ride shows the kinds of road alone, with no text.
         */
        override fun getExtendedInfoText(): String? = null
    }
}
