/*
 * Invoked with a TrackBuilder, it records the car sharing cars event through the builder's
 * mixpanel call.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

/**
 * Tracks the use of a car sharing station's primary action.
 */
internal class CarVehicleListFragmentSetPrimaryActionClosure1x1x1(private val fragment: CarVehicleListFragment) : (TrackBuilder) -> Unit {
    override fun invoke(builder: TrackBuilder) {
        builder.mixpanel(Events.CARSHARING_CARS.value)
    }
}
