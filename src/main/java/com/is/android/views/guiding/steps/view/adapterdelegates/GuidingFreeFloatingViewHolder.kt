/*
 * Renders a free-floating vehicle step inside the guiding timeline by reusing the generic timeline
 * holder and then overriding parts of its layout. `bindItem` lets the superclass bind the inner
 * step without an action listener. It then restyles the card, replaces the header with a status
 * text and a mode icon, and turns the itinerary button into a start or stop guidance control.
 * Button taps are forwarded to the optional listener with the whole guiding step.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.databinding.GuidingRoadmapV2TimelineFreefloatingBinding
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.guiding.utils.getGuidingStepStatus
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.freefloatingvehicle.TimelineFreeFloatingVehicleViewHolder
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Open so that variants can reuse this binding with another layout, as long as it contains the
 * same views as the binding class.
 */
open class GuidingFreeFloatingViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    appNetwork: AppNetworkManager
) : TimelineFreeFloatingVehicleViewHolder(parent, layout, appNetwork) {
    /**
     * Binds to the view inflated by the superclass, so the layout passed in must match
     * `GuidingRoadmapV2TimelineFreefloatingBinding`.
     */
    private val binding: GuidingRoadmapV2TimelineFreefloatingBinding =
        GuidingRoadmapV2TimelineFreefloatingBinding.bind(itemView)

    @CallSuper
    fun bindItem(
        step: GuidingStep.FreeFloatingStep,
        timelineStates: TimelineStates,
        fragment: NavigationFragment,
        itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?
    ) {
        // Runs first because the lines below overwrite visibility and text that the superclass may
        // have set.
        super.bindItem(step.step, fragment, timelineStates, /* itineraryActionListener= */ null)

        val context = itemView.context
        binding.run {
            freeFloating.root.setBackgroundColor(context.getCompatColor(R.color.grey_100))

            val icon = getDrawableCircle(step.mode, context)
            stepTitleIcon.setImageDrawable(icon)

            stepHeaderTitle.text = step.step.getGuidingStepStatus(context.resources)
            stepHeaderTitle.isVisible = true
            // The overflow menu is hidden because this button replaces the step's actions.
            freeFloating.stepOverflow.isVisible = false
            guidingItineraryButton.isVisible = true

            // The label depends on guidance state: STOPPED, READY or PAUSED offer start, STARTED,
            // IN_PROGRESS or OFF_TRACK offer stop, and any other status shows the plain itinerary
            // label.
            guidingItineraryButton.text = when (step.guidingStatus) {
                NavigationStatus.STOPPED,
                NavigationStatus.READY,
                NavigationStatus.PAUSED -> context.getString(R.string.nornetor_start_guidance)

                NavigationStatus.STARTED,
                NavigationStatus.IN_PROGRESS,
                NavigationStatus.OFF_TRACK -> context.getString(R.string.nornetor_stop_guidance)

                else -> context.getString(R.string.guiding_steps_item_itinerary)
            }
            // The listener is replaced on every bind, so a recycled holder never fires for its
            // previous step.
            guidingItineraryButton.setOnClickListener {
                itineraryClickListener?.onStepActionClicked(step)
            }
        }
    }
}
