/*
 * Pairs an itinerary tab name with the list of transport modes shown under that tab.
 */
package com.calberio.model.core.data.layouts

import com.calberio.model.core.data.transport.Modes

data class RouteTabs(
    val name: Itinerary,
    val modes: List<Modes>,
) {
    /**
     * Each constant's mode string equals its name, except SCOOTER, whose mode is
     * FREEFLOATINGSCOOTER.
     */
    enum class Itinerary(val mode: String) {
        TRANSPORT("TRANSPORT"),
        WALK("WALK"),
        BIKE("BIKE"),
        CAR("CAR"),
        PRIVATETAXI("PRIVATETAXI"),
        RIDEHAILING("RIDEHAILING"),
        RIDESHARING("RIDESHARING"),
        SCOOTER("FREEFLOATINGSCOOTER"),
        VTC("VTC"),
        ALL("ALL");
    }
}
