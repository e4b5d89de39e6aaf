/*
 * Shows the kick scooter stations for the proximity item whose id is passed in the fragment
 * arguments, and that id is handed to the view model. The view model's list and loading data feed
 * the adapter and the refresh spinner. A swipe asks the view model to reload. Tapping an available
 * station records a tracking event and opens the commercial brand item detail screen for that
 * station and vehicle.
 */
package com.`is`.android.views.serveractionviews.kickscooterstationdetail

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreDataFragment
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.R
import com.`is`.android.databinding.KickscooterStationDetailFragmentBinding
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class KickScooterStationDetailFragment :
    CoreDataFragment<KickscooterStationDetailFragmentBinding, KickScooterStationDetailViewModel>(
        layoutResourceId = R.layout.kickscooter_station_detail_fragment
    ) {

    companion object {
        const val INTENT_PROXIMITY_ITEM_ID = "intent-proximity-item-id"
    }

    override val viewModel: KickScooterStationDetailViewModel by viewModel {
        // requireArguments throws if the fragment was created without arguments, while a missing
        // key passes null on to the view model.
        parametersOf(requireArguments().getString(INTENT_PROXIMITY_ITEM_ID))
    }

    private var kickScooterAdapterStation by autoClearedValue<AsyncListDifferDelegationAdapter<KickScooterStationItem>>()

    /**
     * If the view model gives no brand name, the title falls back to the localized kick scooter
     * mode name with its first letter capitalized.
     */
    override fun hasToolbar() = ToolbarOptions(title = viewModel.getBrandName()
        ?: getString(R.string.mode_kickscooter).capitalize())

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter needs the view's context, so it is built here for each new view.
        kickScooterAdapterStation = kickScooterStationAdapter(view.context) { item ->
            viewModel.sdkTagManager.track { mixpanel(Events.BIKE_CARS.value) }
            // The detail screen gets the station id and the item id, with the kick scooter vehicle
            // context.
            findNavController().navigate(
                CommercialBrandItemDetailFragment.newInstance(
                    item.stationId,
                    item.id,
                    ItemDetailContext.Place.Vehicle.KICK_SCOOTER
                )
            )
        }

        binding.recyclerView.adapter = kickScooterAdapterStation
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.getKickScooterStations() }
    }

    override fun KickScooterStationDetailViewModel.registerUI() {
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // rather than when the fragment is.
        list.observe(viewLifecycleOwner) { list ->
            kickScooterAdapterStation.setItems(list)
        }
        loading.observe(viewLifecycleOwner) {
            // The loading value controls the spinner, including a spinner started by the user's
            // swipe.
            binding.swipeRefreshLayout.isRefreshing = it
        }
    }
}
