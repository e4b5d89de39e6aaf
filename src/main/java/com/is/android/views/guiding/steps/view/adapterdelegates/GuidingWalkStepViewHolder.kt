/*
 * Binds a walking step into a guiding list card. The base class fills the shared fields first. An
 * itinerary action button is then shown when the current network lists the step's mode among its
 * external guidance modes. Finally, a subtitle is set from the destination stop's name.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

open class GuidingWalkStepViewHolder(parent: ViewGroup) : GuidingBasicStepViewHolder(parent) {

    fun bindItem(
        step: GuidingStep.Walk,
        timelineStates: TimelineStates,
        itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
        appNetworkManager: AppNetworkManager
    ) {
        super.bindItem(step, timelineStates)

        val context = itemView.context

        stepOverflow.apply {
            // Both conditions must hold: the view has to be a MaterialButton and the mode has to
            // be listed. Otherwise this block leaves the view's visibility as the base bind set
            // it.
            val overflowVisible = appNetworkManager.network.externalGuidanceModes.contains(step.mode)
            if (this is MaterialButton && overflowVisible) {
                visibility = View.VISIBLE

                text = context.getText(R.string.guiding_steps_item_itinerary)
                setOnClickListener {
                    // The listener is nullable, so a click with no listener attached does nothing.
                    itineraryClickListener?.onStepActionClicked(step)
                }
                setIconResource(R.drawable.ic_exit_to_app_white_24dp)
            }
        }

        // Subtitle
        stepSubtitle.text = TimelineViewHolderHelper.formatSubtitle(step.toStop.displayName)
        // Runs after the text is assigned, so the check sees the formatted subtitle.
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepSubtitle)
    }

}
