/*
 * Converts Gson response models into domain models. A null input, or any exception during mapping,
 * becomes a logged warning and a null result instead of a throw.
 */
package com.`is`.android.data.schedules.model

import com.calberio.log.Timber

internal fun AirportResponse?.toAirport(): Airport?
{
    return try
    {
        // A null receiver is sent through the same catch by throwing, so callers see one failure
        // path: a null Airport plus a warning.
        this?.let { Airport(it.id, it.name, it.lat, it.lon) } ?: throw NullPointerException("AirportResponse could not be converted because it is null")
    }
    catch(exception: Exception)
    {
        Timber.w(exception, "Response item could not be converted to Airport")
        null
    }
}

/**
 * One bad item makes the whole schedule null rather than dropping just that flight. A boarding
 * status is matched to an enum constant name ignoring case; anything else reads as UNDEFINED.
 */
internal fun FlightSchedulesResponse?.toFlightSchedule(): FlightSchedule?
{
    return try
    {
        this?.let {
            // Only the company's name is kept. Flight ids, labels and date-time strings are copied
            // as they are, with no parsing.
            FlightSchedule(
                departures = it.departures.map { FlightSchedule.Departure(
                    FlightSchedule.Flight(it.flight.id),
                    it.departureDateTime,
                    FlightSchedule.Label(it.destination.label),
                    it.company.name,
                    FlightSchedule.BoardingStatus.of(it.boardingStatus)
                ) },
                arrivals = it.arrivals.map { FlightSchedule.Arrival(
                    FlightSchedule.Flight(it.flight.id),
                    it.arrivalDateTime,
                    FlightSchedule.Label(it.origin.label),
                    it.company.name,
                    FlightSchedule.BoardingStatus.of(it.boardingStatus)
                ) }
            )
        } ?: throw NullPointerException("FlightSchedulesResponse could not be converted because it is null")
    }
    catch(exception: Exception)
    {
        // Exceptions thrown inside either map lambda land here too, so a partly built schedule is
        // never returned.
        Timber.w(exception, "Response item could not be converted to FlightSchedule")
        null
    }
}
