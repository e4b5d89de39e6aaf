/*
 * Translates each schedules-library Mode into its legacy Modes constant. The when is an expression
 * with no else, so a new Mode value without a branch stops compilation.
 */
package com.calberio.model.core.data.transport

import com.calberio.ktulu.schedules.model.Mode

fun Mode.toLegacy(): Modes = when (this) {
    Mode.BUS -> Modes.BUS
    Mode.COACH -> Modes.COACH
    Mode.METRO -> Modes.METRO
    Mode.FERRY -> Modes.FERRY
    Mode.FUNICULAR -> Modes.FUNICULAR
    // The legacy string for this constant is "TRAM", not "TRAMWAY".
    Mode.TRAM -> Modes.TRAMWAY
    Mode.RAPID_TRANSIT -> Modes.RAPIDTRANSIT
    Mode.TRAIN -> Modes.TRAIN
    Mode.REGIONAL_RAIL -> Modes.REGIONALRAIL
    Mode.RAIL_SHUTTLE -> Modes.RAILSHUTTLE
    Mode.SHUTTLE -> Modes.SHUTTLE
    // Modes.BIKE carries the string "BIKESHARING"; the constant holding "BIKE" is PBIKE.
    Mode.BIKE -> Modes.BIKE
    Mode.CAR -> Modes.CAR
    Mode.TAXI -> Modes.PRIVATETAXI
    Mode.WALK -> Modes.WALK
    Mode.FLIGHT -> Modes.FLIGHT
    Mode.RIDE_SHARING -> Modes.RIDESHARING
    Mode.TRAIN_RAPID_TRANSIT -> Modes.TRAIN_RAPIDTRANSIT
    Mode.TOD -> Modes.TOD
    Mode.AERIAL_LIFT -> Modes.AERIALLIFT
    Mode.SCOOTER -> Modes.SCOOTER
    Mode.KICK_SCOOTER -> Modes.KICKSCOOTER
    Mode.E_BIKE -> Modes.E_BIKE
    Mode.LOCAL_TRAIN -> Modes.LOCALTRAIN
    Mode.VTC -> Modes.VTC
}
