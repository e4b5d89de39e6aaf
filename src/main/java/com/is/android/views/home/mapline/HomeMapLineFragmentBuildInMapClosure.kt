/*
 * Exposes a destination's vehicle journeys as a lazy sequence, as a plain function value.
 */
package com.`is`.android.views.home.mapline

import com.calberio.instantbase.model.Destination
import com.calberio.instantbase.model.schedules.vehiclejourney.VehicleJourney

internal object HomeMapLineFragmentBuildInMapClosure : (Destination) -> Sequence<VehicleJourney> {

    override fun invoke(destination: Destination) = destination.vehicleJourneys.asSequence()
}
