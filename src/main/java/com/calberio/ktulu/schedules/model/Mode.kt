/*
 * Transport modes used by Line; String.toModeModel maps upper-case strings, mostly without
 * underscores, onto them.
 */
package com.calberio.ktulu.schedules.model

enum class Mode {
    BUS,
    COACH,
    METRO,
    FERRY,
    FUNICULAR,
    TRAM,
    RAPID_TRANSIT,
    TRAIN,
    REGIONAL_RAIL,
    RAIL_SHUTTLE,
    SHUTTLE,
    BIKE,
    E_BIKE,
    CAR,
    /**
     * Parsed from the string PRIVATETAXI.
     */
    TAXI,
    WALK,
    FLIGHT,
    RIDE_SHARING,
    TRAIN_RAPID_TRANSIT,
    TOD,
    AERIAL_LIFT,
    LOCAL_TRAIN,
    SCOOTER,
    KICK_SCOOTER,
    VTC
}
