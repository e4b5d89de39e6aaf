/*
 * Two modes the flights screen switches between: departures and arrivals.
 */
package com.`is`.android.views.schedules.airports.flights

enum class FlightMode {
    DEPARTURE,
    ARRIVAL
}
