/*
 * Success step for proposed trips: hands the ads list from a loaded RidesharingAds to the view
 * model to show as trip items.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.data.ridesharing.RidesharingAds

internal class HomeBottomSheetViewModelGetProposedTripsClosure1x2(private val viewModel: HomeBottomSheetViewModel) : suspend (RidesharingAds) -> Unit {
    override suspend fun invoke(rideSharing: RidesharingAds) {
        viewModel.setTripsItems(rideSharing.ridesharingads)
    }
}
