/*
 * Lets a list adapter of TimelineAdapterItem handle PTStep entries by claiming those items,
 * creating TimelinePublicTransportStepViewHolder instances and passing each bind the dependencies
 * it received at construction. It holds no state beyond these references, and every view holder it
 * binds shares them.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment

class TimelinePublicTransportStepAdapterDelegate constructor(
    private val activity: FragmentActivity?,
    private val fragment: NavigationFragment,
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener,
    private val appNetworkManager: AppNetworkManager,
    private val sdkTagManager: SDKTagManager,
    private val attendanceInterop: AttendanceInterop?
) : AbsListItemAdapterDelegate<PTStep, TimelineAdapterItem, TimelinePublicTransportStepViewHolder>() {

    /**
     * Selection rests only on the item's type; the position and the surrounding items are ignored.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean {
        return item is PTStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelinePublicTransportStepViewHolder {
        return TimelinePublicTransportStepViewHolder(parent)
    }

    override fun onBindViewHolder(
        step: PTStep,
        viewHolder: TimelinePublicTransportStepViewHolder,
        list: MutableList<Any>
    ) {
        // The payload list is not consulted, so every bind, partial updates included, rebinds the
        // whole step; the nullable activity and attendanceInterop are passed through unchanged.
        viewHolder.bind(
            activity,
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
