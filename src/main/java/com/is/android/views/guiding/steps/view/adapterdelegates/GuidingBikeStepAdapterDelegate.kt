/*
 * Shows bike steps with the extended-info holder, whose text is the cyclability label. It also
 * turns the overflow view into an action button. The button's label follows the step's navigation
 * status, and a tap hands the step back to the listener, which chooses the action.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

/**
 * Bike rides, shared or private: the share of bike-friendly roads, and the button that starts or
 * stops the bike turn-by-turn navigation.
 */
class GuidingBikeStepAdapterDelegate(
    private val timelineStates: TimelineStates,
    private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
    private val appNetworkManager: AppNetworkManager
) : AbsListItemAdapterDelegate<GuidingStep.ExtendedInfo.Bike, GuidingStep, GuidingBikeStepAdapterDelegate.ViewHolder>() {

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean =
        item is GuidingStep.ExtendedInfo.Bike

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    override fun onBindViewHolder(step: GuidingStep.ExtendedInfo.Bike, viewHolder: ViewHolder, payloads: List<Any>) {
        viewHolder.bindItem(step, timelineStates, itineraryClickListener)
    }

    class ViewHolder(parent: ViewGroup) : GuidingExtendedInfoStepViewHolder(parent) {

        override fun getExtendedInfoText(): String =
            itemView.context.getString(R.string.extended_info_cyclability_text)

        fun bindItem(
            step: GuidingStep.ExtendedInfo.Bike,
            timelineStates: TimelineStates,
            itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?
        ) {
            // The two-argument bind runs first. In the basic holder it hides the overflow and
            // clears its listener, and the lines below set both again.
            bindItem(step, timelineStates)
            val context = itemView.context
            (stepOverflow as? MaterialButton)?.apply {
                // Shown for every status, but only when the overflow view is a MaterialButton.
                // Otherwise the cast yields null and the button stays as the first bind left it.
                isVisible = true
                // The when is exhaustive over NavigationStatus, so a new status will not compile
                // until it gets a label here.
                text = when (step.guidingStatus) {
                    // States where no guidance is running, including a finished one, offer to
                    // start it.
                    NavigationStatus.STOPPED,
                    NavigationStatus.READY,
                    NavigationStatus.PAUSED,
                    NavigationStatus.FINISHED -> context.getString(R.string.nornetor_start_guidance)
                    // Guidance that is under way, even off track, offers to stop it.
                    NavigationStatus.STARTED,
                    NavigationStatus.IN_PROGRESS,
                    NavigationStatus.OFF_TRACK -> context.getString(R.string.nornetor_stop_guidance)
                    // Without guidance for this ride, the button offers the itinerary instead.
                    NavigationStatus.UNAVAILABLE -> context.getString(R.string.guiding_steps_item_itinerary)
                }
                // The listener is nullable. With none, the button still shows but a tap does
                // nothing.
                setOnClickListener { itineraryClickListener?.onStepActionClicked(step) }
            }
        }
    }
}
