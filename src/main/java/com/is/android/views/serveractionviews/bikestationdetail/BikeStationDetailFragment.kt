/*
 * Shows the bikes of one proximity item as a list. Koin creates the view model and passes it the
 * item id read from the fragment arguments. onViewCreated builds the adapter and attaches it to
 * the RecyclerView. registerUI feeds each emitted list into that adapter. A click on an available
 * bike logs a tracking event and navigates to the brand item detail screen for that bike.
 */
package com.`is`.android.views.serveractionviews.bikestationdetail

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreDataFragment
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.R
import com.`is`.android.databinding.BikeStationDetailFragmentBinding
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BikeStationDetailFragment :
    CoreDataFragment<BikeStationDetailFragmentBinding, BikeStationDetailViewModel>(R.layout.bike_station_detail_fragment) {

    companion object {
        const val INTENT_PROXIMITY_ITEM_ID = "intent-proximity-item-id"
    }

    override val viewModel: BikeStationDetailViewModel by viewModel {
        // requireArguments throws if the fragment has no arguments bundle, and a missing key
        // passes null to the view model.
        parametersOf(requireArguments().getString(INTENT_PROXIMITY_ITEM_ID))
    }

    /**
     * Assigned in onViewCreated and read by the list observer in registerUI.
     */
    private var bikeAdapterStation by autoClearedValue<AsyncListDifferDelegationAdapter<BikeStationItem>>()

    /**
     * Uses the brand name when the view model finds one, and otherwise the localized bike sharing
     * label with its first letter capitalized.
     */
    override fun hasToolbar() = ToolbarOptions(title = viewModel.brandName ?: getString(R.string.mode_bike_sharing_station).capitalize())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bikeAdapterStation = bikeStationAdapter(view.context) { item ->
            viewModel.sdkTagManager.track({ mixpanel(Events.BIKE_CARS.value) })
            // Passes the bike's station id, its own id and the BIKE vehicle context so the detail
            // screen can find it.
            findNavController().navigate(CommercialBrandItemDetailFragment.newInstance(item.stationId, item.id, ItemDetailContext.Place.Vehicle.BIKE))
        }
        binding.recyclerView.adapter = bikeAdapterStation
    }

    override fun BikeStationDetailViewModel.registerUI() {
        // The observer is bound to viewLifecycleOwner, so it stops receiving lists once the view
        // is destroyed.
        list.observe(viewLifecycleOwner) {
            bikeAdapterStation.setItems(it)
        }
    }
}
