/*
 * Lists the network's airports from AirportsViewModel in a RecyclerView. A tap builds a
 * FlightsFragment carrying the airport's id and name as arguments and navigates to it.
 * Pull-to-refresh asks the view model to reload, and its loading events turn the refresh spinner
 * on and off. The empty view serves for both an empty list and an error, and its text is reset on
 * each update.
 */
package com.`is`.android.views.schedules.airports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.sdk.result.EventObserver
import com.`is`.android.R
import com.`is`.android.data.schedules.model.Airport
import com.`is`.android.databinding.AirportItemBinding
import com.`is`.android.databinding.AirportsFragmentBinding
import com.`is`.android.views.schedules.airports.flights.FlightsFragment
import com.calberio.core.util.CoreDataFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The schedules Flight tab: the network's airports; a tap opens that airport's departures and
 * arrivals.
 */
class AirportsFragment : CoreDataFragment<AirportsFragmentBinding, AirportsViewModel>(R.layout.airports_fragment, isChild = true) {

    override val viewModel: AirportsViewModel by viewModel()

    /**
     * The adapter is a property, created with the fragment, so it outlives view recreation and
     * keeps its last list.
     */
    private val adapter = AirportsAdapter { airport ->
        findNavController().navigate(FlightsFragment().apply {
            arguments = Bundle().apply {
                putString(FlightsFragment.INTENT_AIRPORT_ID, airport.id)
                putString(FlightsFragment.INTENT_AIRPORT_NAME, airport.name)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshAirports() }
    }

    override fun AirportsViewModel.registerUI() {
        // Every new list resets the text to the empty message, so an earlier error text disappears
        // once a list arrives. An empty list shows that message.
        airportList.observe(viewLifecycleOwner) { airports ->
            adapter.airports = airports
            binding.emptyView.setText(R.string.schedules_airports_empty)
            binding.emptyView.visibility = if (airports.isEmpty()) View.VISIBLE else View.GONE
        }
        // The spinner follows each loading event, whether the load came from a pull or elsewhere.
        onLoading.observe(viewLifecycleOwner, EventObserver { binding.refreshLayout.isRefreshing = it })
        // An error leaves the current list as it is and only switches the empty view to the error
        // text.
        onError.observe(viewLifecycleOwner, EventObserver {
            binding.emptyView.setText(R.string.error_generic)
            binding.emptyView.visibility = View.VISIBLE
        })
    }

    private class AirportsAdapter(private val onClick: (Airport) -> Unit) : RecyclerView.Adapter<AirportsAdapter.Holder>() {
        /**
         * Each assignment redraws the whole list through notifyDataSetChanged; there is no
         * diffing.
         */
        var airports: List<Airport> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class Holder(val binding: AirportItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(AirportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = airports.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val airport = airports[position]
            holder.binding.name.text = airport.name
            // The listener is set on every bind, so a recycled holder always reports the airport
            // it now shows.
            holder.binding.root.setOnClickListener { onClick(airport) }
        }
    }
}
