/*
 * Tells a RecyclerView differ how to match departure and arrival rows between two lists. A row
 * keeps its identity while its flight id stays the same, and is rebound only when the whole entry
 * no longer equals the old one.
 */
package com.`is`.android.views.schedules.airports.flights

import androidx.recyclerview.widget.DiffUtil
import com.`is`.android.data.schedules.model.FlightSchedule

/** Departures are the same flight when their flight ids match. */
internal object FlightDepartureDiff : DiffUtil.ItemCallback<FlightSchedule.Departure>() {
    override fun areItemsTheSame(oldItem: FlightSchedule.Departure, newItem: FlightSchedule.Departure) = oldItem.flight.id == newItem.flight.id
    /**
     * An entry with the same id but unequal content counts as the same row with new content, so it
     * is rebound in place rather than removed and inserted.
     */
    override fun areContentsTheSame(oldItem: FlightSchedule.Departure, newItem: FlightSchedule.Departure) = oldItem == newItem
}

/** Arrivals are the same flight when their flight ids match. */
internal object FlightArrivalDiff : DiffUtil.ItemCallback<FlightSchedule.Arrival>() {
    override fun areItemsTheSame(oldItem: FlightSchedule.Arrival, newItem: FlightSchedule.Arrival) = oldItem.flight.id == newItem.flight.id
    override fun areContentsTheSame(oldItem: FlightSchedule.Arrival, newItem: FlightSchedule.Arrival) = oldItem == newItem
}
