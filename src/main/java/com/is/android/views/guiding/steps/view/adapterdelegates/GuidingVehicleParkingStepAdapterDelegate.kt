/*
 * Routes vehicle-parking steps to the guiding parking holder, passing it the click listener and
 * the network manager, which the holder uses when it binds.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.views.guiding.model.GuidingStep

/**
 * Parkings, park and rides, free-floating vehicles and the bike-sharing stations where the bike
 * navigation starts (roadmap status 1); other stations are shown by
 * [GuidingBikesharingStepAdapterDelegate].
 */
class GuidingVehicleParkingStepAdapterDelegate(
    private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
    private val appNetworkManager: AppNetworkManager
) : AbsListItemAdapterDelegate<GuidingStep.VehicleParking, GuidingStep, GuidingVehicleParkingStepViewHolder>() {

    /**
     * Every parking kind matches except bike-sharing stations, which match only at roadmap status
     * 1. For example, a station at status 2 is refused here and left to the bike-sharing delegate,
     * which accepts any station.
     */
    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean =
        item is GuidingStep.VehicleParking &&
            (item !is GuidingStep.VehicleParking.BikeSharingStation || item.guidingRoadMapStatus == 1)

    override fun onCreateViewHolder(parent: ViewGroup): GuidingVehicleParkingStepViewHolder =
        GuidingVehicleParkingStepViewHolder(parent)

    override fun onBindViewHolder(
        step: GuidingStep.VehicleParking,
        viewHolder: GuidingVehicleParkingStepViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bindItem(step, itineraryClickListener, appNetworkManager)
    }
}
