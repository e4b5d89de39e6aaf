/*
 * Fixed set of ten service kinds, from BIKE to EXTERNAL_TICKETING.
 */
package com.calberio.model.core.data.layouts

enum class RocketService {
    BIKE,
    BUS,
    CARSHARING,
    RIDESHARING,
    KICKSCOOTER,
    PARK,
    RIDEHAILING,
    SHOP,
    SCOOTER,
    EXTERNAL_TICKETING
    }
