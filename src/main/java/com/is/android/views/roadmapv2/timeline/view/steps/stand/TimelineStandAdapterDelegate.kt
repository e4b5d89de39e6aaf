/*
 * Routes stand-type timeline steps to TimelineStandStepViewHolder: isForViewType decides which
 * steps it claims, onCreateViewHolder builds a holder with the injected network manager, and
 * onBindViewHolder passes the step, activity and listener on to the holder's bindItem. Which step
 * classes match depends on whether the activity has the Route feature.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.stand

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleInformationStep
import com.`is`.android.domain.trip.results.step.ParkStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineStandAdapterDelegate(private val activity: FragmentActivity,
                                   private val timelineListener: RoadmapV2TimelineListener)
    : AbsListItemAdapterDelegate<Step, TimelineAdapterItem, TimelineStandStepViewHolder>(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, then shared by every holder this delegate
     * creates, which use it to look up operator names.
     */
    val appNetwork: AppNetworkManager by inject()

    /**
     * With Route enabled only free-floating vehicle steps match, so a ParkStep or
     * BikeSharingStationStep is left for another delegate; without it all three step classes
     * match.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean {
        return if (activity.hasFeature(Feature.Route)) {
            item is FreeFloatingVehicleInformationStep
        } else {
            item is BikeSharingStationStep || item is ParkStep || item is FreeFloatingVehicleInformationStep
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineStandStepViewHolder {
        return TimelineStandStepViewHolder(parent, appNetwork)
    }

    /**
     * Payloads are ignored, so every bind redraws the whole item.
     */
    override fun onBindViewHolder(step: Step, viewHolder: TimelineStandStepViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindItem(step, activity, timelineListener)
    }
}
