/*
 * Shows an airport's flight schedules in one list that switches between departure rows and arrival
 * rows. The fragment arguments supply the airport name for the toolbar title and the airport id
 * for the view model's schedule request. Both adapters are created with the view, and departures
 * are attached first. A mode event swaps which adapter the list uses. The list observers fill each
 * adapter and show the empty message when the active mode has no rows. Errors clear both adapters,
 * and the loading flag drives the pull-to-refresh spinner.
 */
package com.`is`.android.views.schedules.airports.flights

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreDataFragment
import com.calberio.sdk.result.EventObserver
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R
import com.`is`.android.components.itemdecoration.VerticalSpaceItemDecoration
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.databinding.FlightsDetailFragmentBinding
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.visible
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class FlightsFragment : CoreDataFragment<FlightsDetailFragmentBinding, FlightsDetailViewModel>(R.layout.flights_detail_fragment) {

    override val viewModel: FlightsDetailViewModel by viewModel()
    private var departuresAdapter by autoClearedValue<AsyncListDifferDelegationAdapter<FlightSchedule.Departure>>()
    private var arrivalsAdapter by autoClearedValue<AsyncListDifferDelegationAdapter<FlightSchedule.Arrival>>()


    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions(title = arguments?.getString(INTENT_AIRPORT_NAME))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Departures are attached at once, so the list shows them until a mode event arrives; the
        // arrivals adapter stays detached until then.
        departuresAdapter = flightDepartureAdapter(view.context).also {
            binding.recyclerView.adapter = it
        }
        arrivalsAdapter = flightArrivalAdapter(view.context)

        binding.recyclerView.addItemDecoration(VerticalSpaceItemDecoration(view.context.dp2px(8)))

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshSchedules()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so both adapters already exist when loading starts. A missing
        // id pops back and returns early, so getSchedulesFor is never called with null.
        val airportId = arguments?.getString(INTENT_AIRPORT_ID)
        if (airportId == null) {
            context?.let { Toast.makeText(it, "Airport ID is missing", Toast.LENGTH_SHORT).show() }
            findNavController().popBack()
            return
        }
        viewModel.getSchedulesFor(airportId)
    }

    override fun FlightsDetailViewModel.registerUI() {

        selectedMode.observe(viewLifecycleOwner, EventObserver { flightMode ->
            val recyclerView = binding.recyclerView
            val adapter = when (flightMode) {
                FlightMode.DEPARTURE -> departuresAdapter
                FlightMode.ARRIVAL -> arrivalsAdapter
            }
            // Emptiness is judged from the rows the adapter already holds. The empty branch only
            // shows the message and leaves the list's visibility as it was.
            if (adapter.items.isNotEmpty()) {
                binding.recyclerView.visible(true)
                binding.emptyView.gone(true)
            } else {
                binding.emptyView.setText(R.string.schedule_flights_empty)
                binding.emptyView.visible(true)
            }
            recyclerView.adapter = adapter
        })


        departuresList.observe(viewLifecycleOwner) {
            departuresAdapter.setItems(it)
            // The empty message is shown only when the list that arrived belongs to the mode on
            // screen; an empty list for the hidden mode changes nothing.
            if (currentFlightMode == FlightMode.DEPARTURE && it.isEmpty()) {
                binding.emptyView.setText(R.string.schedule_flights_empty)
                binding.emptyView.visible(true)
            }
        }

        arrivalsList.observe(viewLifecycleOwner) {
            arrivalsAdapter.setItems(it)
            if (currentFlightMode == FlightMode.ARRIVAL && it.isEmpty()) {
                binding.emptyView.setText(R.string.schedule_flights_empty)
                binding.emptyView.visible(true)
            }
        }
        onError.observe(viewLifecycleOwner, EventObserver {
            // Both adapters are cleared, so switching mode after an error finds no rows and shows
            // the empty message.
            departuresAdapter.setItems(emptyList())
            arrivalsAdapter.setItems(emptyList())
            binding.emptyView.setText(R.string.error_generic)
            binding.emptyView.visible(true)
        })
        onLoading.observe(viewLifecycleOwner, EventObserver { loading ->
            binding.refreshLayout.isRefreshing = loading
            if (loading) {
                // Loading only hides the message; when loading ends it does not bring it back, and
                // the other observers decide that.
                binding.emptyView.gone(true)
            }
        })

    }

    companion object {
        const val INTENT_AIRPORT_ID: String = "INTENT-AIRPORT-ID"
        const val INTENT_AIRPORT_NAME: String = "INTENT-AIRPORT-NAME"
    }
}
