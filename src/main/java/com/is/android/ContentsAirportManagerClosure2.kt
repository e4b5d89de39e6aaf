/*
 * Returns a newly constructed AirportManager every time this stateless function object is invoked.
 */
package com.`is`.android

import com.`is`.android.domain.network.location.airport.AirportManager

internal object ContentsAirportManagerClosure2 : () -> AirportManager {
    override fun invoke(): AirportManager = AirportManager()
}
