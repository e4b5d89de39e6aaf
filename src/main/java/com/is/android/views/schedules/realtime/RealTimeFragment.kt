/*
 * Builds a line's live map tab. onViewCreated reads the line from the arguments and initialises
 * RealTimeViewModel with its id, colour and mode. It then adds the map fragment from the Koin
 * scope, registers the view model as that map's callback and wires the direction switch.
 * registerUI binds the direction name, the hiding of the switch and the no-vehicles notice to the
 * layout. onResume and onPause start and stop the vehicle refresh, so it runs only while the tab
 * is visible.
 */
package com.`is`.android.views.schedules.realtime

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.calberio.core.util.CoreDataFragment
import com.calberio.instantbase.model.line.Line
import com.calberio.maps.SupportMapFragment
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.result.EventObserver
import com.`is`.android.R
import com.`is`.android.databinding.RealTimeFragmentBinding
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * The line detail tab of a line with live vehicles: its stops and buses on a map, one direction at
 * a time, the vehicles refreshed every 30 seconds while the tab is shown.
 */
class RealTimeFragment : CoreDataFragment<RealTimeFragmentBinding, RealTimeViewModel>(R.layout.real_time_fragment, isChild = true) {

    override val viewModel: RealTimeViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing line gives a null id, colour and mode to initLine.
        val line: Line? = arguments?.getParcelable(ARG_LINE)
        viewModel.initLine(line?.id, line?.coloururl, Modes.fromEnumNullable(line?.mode))
        // Fetched by its named qualifier from the default Koin scope, then cast to
        // SupportMapFragment when it is added.
        val mapFragment: Fragment = getDefaultScope().get(named("SupportMapFragmentStringQualifier"))
        NestedFragmentBuilder(childFragmentManager, false).apply {
            (fragment(mapFragment, R.id.map) as SupportMapFragment).getMapAsync(viewModel)
        }.build()
        binding.layoutStopPointDirection.setListenerChangeDirectionButton { viewModel.changeDirection() }
        // The switch starts visible, and the view model can hide it later through
        // hideDirectionSwitch.
        binding.layoutStopPointDirection.setChangeDirectionButtonVisibility(true)
    }

    override fun RealTimeViewModel.registerUI() {
        directionName.observe(viewLifecycleOwner) { binding.layoutStopPointDirection.setDestinationStopText(it) }
        hideDirectionSwitch.observe(viewLifecycleOwner, EventObserver {
            binding.layoutStopPointDirection.setChangeDirectionButtonVisibility(false)
        })
        // Only an explicit false shows the notice. A null value, before any answer, keeps it
        // hidden.
        hasLiveVehicles.observe(viewLifecycleOwner) { live ->
            binding.noLiveVehiclesLayout.visibility = if (live == false) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.startVehicleRefresh()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopVehicleRefresh()
    }

    companion object {
        private const val ARG_LINE = "line"

        /**
         * The line travels as a Parcelable argument and is read back in onViewCreated.
         */
        fun newInstance(line: Line) = RealTimeFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_LINE, line) }
        }
    }
}
