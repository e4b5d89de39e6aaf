/*
 * Adapter delegate that binds public transport guiding steps with
 * `GuidingPublicTransportStepViewHolder`. It matches the Combined, Departure and Simple variants.
 * It keeps the fragment, timeline states, listener, network and tag managers and attendance
 * interop from construction and passes all of them on each bind. The holder then decides between
 * departure and get-off layouts.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment

class GuidingPublicTransportStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener?,
    private val appNetworkManager: AppNetworkManager,
    private val sdkTagManager: SDKTagManager,
    private val attendanceInterop: AttendanceInterop?
) : AbsListItemAdapterDelegate<GuidingStep.PublicTransport, GuidingStep, GuidingPublicTransportStepViewHolder>() {
    /**
     * Only these three subtypes are claimed, and the generic parameter makes the casting base
     * class pass them on as `GuidingStep.PublicTransport`.
     */
    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean {
        return item is GuidingStep.PublicTransport.Combined ||
            item is GuidingStep.PublicTransport.Departure ||
            item is GuidingStep.PublicTransport.Simple
    }

    override fun onCreateViewHolder(parent: ViewGroup): GuidingPublicTransportStepViewHolder {
        // The holder chooses its own guiding layout, so no layout id is passed here.
        return GuidingPublicTransportStepViewHolder(parent)
    }

    override fun onBindViewHolder(
        step: GuidingStep.PublicTransport,
        viewHolder: GuidingPublicTransportStepViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are not used, so every bind is a full bind with the same shared dependencies.
        viewHolder.bindItem(
            fragment,
            step,
            timelineStates,
            timelineListener,
            appNetworkManager,
            sdkTagManager,
            attendanceInterop
        )
    }
}
