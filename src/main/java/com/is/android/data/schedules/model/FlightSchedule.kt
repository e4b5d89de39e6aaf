/*
 * Holds the domain form of a flight schedule as separate departure and arrival lists. Each entry
 * carries a flight id, a time string, a place label, a company name and a boarding status. Both
 * lists default to empty, so a schedule can be built with neither.
 */
package com.`is`.android.data.schedules.model

data class FlightSchedule
(
    val departures: List<Departure> = emptyList(),
    val arrivals: List<Arrival> = emptyList()
)
{
    data class Flight(val id: String)

    data class Company(val id: String, val name: String)

    data class Label(val label: String)

    // Response strings are matched to the constant names ignoring case; any other reads as UNDEFINED.
    enum class BoardingStatus
    {
        UNDEFINED,
        SCHEDULED,
        ONAIR,
        CANCELLED,
        ONBLOCK,
        OFFBLOCK,
        DEPARTURE,
        ARRIVAL,
        INITIALIZED;

        companion object
        {
            // Scans the constants in declaration order and returns the first match. For example,
            // "onair" gives ONAIR and "on air" gives UNDEFINED.
            fun of(status: String): BoardingStatus =
                values().firstOrNull { it.name.equals(status, ignoreCase = true) } ?: UNDEFINED
        }
    }

    data class Departure
    (
        val flight: Flight,
        val departureDateTime: String,
        val destination: Label,
        val company: String,
        val boardingStatus: BoardingStatus
    )

    data class Arrival
    (
        val flight: Flight,
        val arrivalDateTime: String,
        val origin: Label,
        val company: String,
        val boardingStatus: BoardingStatus
    )
}
