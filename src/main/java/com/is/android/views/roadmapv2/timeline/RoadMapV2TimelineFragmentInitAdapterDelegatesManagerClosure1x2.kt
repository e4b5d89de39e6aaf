/*
 * Callback that takes a PricingInformation and passes it to the held fragment's
 * displayPricingInformation, returning what that call returns.
 */
package com.`is`.android.views.roadmapv2.timeline

import com.calberio.instantbase.model.trip.results.PricingInformation

internal class RoadMapV2TimelineFragmentInitAdapterDelegatesManagerClosure1x2(private val fragment: RoadMapV2TimelineFragment) : (PricingInformation) -> Unit {
    override fun invoke(information: PricingInformation) = fragment.displayPricingInformation(information)
}
