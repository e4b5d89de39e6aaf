/*
 * Builds two list adapters for flight schedules, one for departures and one for arrivals, and both
 * follow the same steps. An AdapterBuilder gets a diff callback and a single data delegate, then
 * is built with an inflater taken from the caller's context. Each delegate inflates its own
 * data-binding row layout and hands the whole flight object to the binding, so the layout decides
 * which fields appear. Because these are AsyncListDifferDelegationAdapter instances, each
 * submitted list is compared with the previous one using the given diff callback before rows
 * update.
 */
package com.`is`.android.views.schedules.airports.flights

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.databinding.FlightScheduleArrivalItemBinding
import com.`is`.android.databinding.FlightScheduleDepartureItemBinding

internal fun flightDepartureAdapter(context: Context): AsyncListDifferDelegationAdapter<FlightSchedule.Departure> {
    val inflater = LayoutInflater.from(context)
    return with(AdapterBuilder<FlightSchedule.Departure>()) {

        // The diff callback decides which departure rows are unchanged, moved or updated when a
        // new list is submitted.
        diffCallback(FlightDepartureDiff)

        withDataView(flightDepartureDelegate())

        build(inflater)
    }
}

/**
 * Departure flights delegate
 */
private fun flightDepartureDelegate() =
    AdapterDelegateDataBuilder<FlightSchedule.Departure, FlightSchedule.Departure, FlightScheduleDepartureItemBinding>().apply {
        // attachToParent is false because the RecyclerView adds the row view to its parent itself.
        bindBinding { inflater, parent ->
            FlightScheduleDepartureItemBinding.inflate(inflater, parent, false)
        }

        bindLayout { flight, binding, _ ->
            binding.setData(flight)
        }
    }

internal fun flightArrivalAdapter(context: Context): AsyncListDifferDelegationAdapter<FlightSchedule.Arrival> {
    val inflater = LayoutInflater.from(context)
    return with(AdapterBuilder<FlightSchedule.Arrival>()) {

        diffCallback(FlightArrivalDiff)

        withDataView(flightArrivalDelegate())

        build(inflater)
    }
}


/**
 * Arrival flights delegate
 */
private fun flightArrivalDelegate() =
    AdapterDelegateDataBuilder<FlightSchedule.Arrival, FlightSchedule.Arrival, FlightScheduleArrivalItemBinding>().apply {
        // As with departures, the RecyclerView attaches the inflated row, so the view is not added
        // here.
        bindBinding { inflater, parent ->
            FlightScheduleArrivalItemBinding.inflate(inflater, parent, false)
        }

        bindLayout { flight, binding, _ ->
            binding.setData(flight)
        }
    }
