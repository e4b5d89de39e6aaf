/*
 * Shows a charging station's docks. The view model is built by Koin with the
 * ChargingStationContext from the arguments. onViewCreated gives the list a new dock adapter, and
 * registerUI pushes each docks list into it.
 */
package com.`is`.android.views.serveractionviews.chargingstationdetail

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreDataFragment
import com.calberio.core.util.Feature
import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.ChargingStationContext
import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R
import com.`is`.android.databinding.ChargingStationDetailFragmentBinding
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The docks of a charging station and their sockets, opened from the station's detail action.
 */
class ChargingStationDetailFragment :
    CoreDataFragment<ChargingStationDetailFragmentBinding, ChargingStationDetailViewModel>(R.layout.charging_station_detail_fragment) {

    override val viewModel: ChargingStationDetailViewModel by viewModel {
        // requireArguments throws without arguments. A missing entry passes null to the view
        // model.
        parametersOf(requireArguments().getParcelable<ChargingStationContext>(Feature.InstantBase.ChargingStationDetail.INTENT_CONTEXT))
    }

    private var dockAdapter by autoClearedValue<AsyncListDifferDelegationAdapter<DockItem>>()

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.mode_charging_station))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter for each view.
        dockAdapter = chargingStationDockAdapter(view.context)
        binding.recyclerView.adapter = dockAdapter
    }

    override fun ChargingStationDetailViewModel.registerUI() {
        // docks starts as an empty list, so the first observation sets no rows.
        docks.observe(viewLifecycleOwner) { dockAdapter.setItems(it) }
    }
}
