/*
 * Parses a mode string into Mode by exact match against fixed literals. Most literals drop the
 * underscore that the constant has, for example RAPIDTRANSIT gives RAPID_TRANSIT, while E_BIKE and
 * TRAIN_RAPIDTRANSIT keep theirs and PRIVATETAXI gives TAXI. Any other string throws
 * IllegalStateException, with a distinct message for a listed set of recognized but unmapped
 * values.
 */
@file:JvmName("ModeKt")

package com.calberio.ktulu.schedules.model

/**
 * Matching is case-sensitive with no trimming, so bus, or BUS with a trailing space, throws.
 */
fun String.toModeModel() : Mode {
    return when(this) {
        "BUS"-> Mode.BUS
        "COACH"-> Mode.COACH
        "METRO"-> Mode.METRO
        "FERRY"-> Mode.FERRY
        "FUNICULAR"-> Mode.FUNICULAR
        "TRAM"-> Mode.TRAM
        "RAPIDTRANSIT"-> Mode.RAPID_TRANSIT
        "TRAIN"-> Mode.TRAIN
        "REGIONALRAIL"-> Mode.REGIONAL_RAIL
        "RAILSHUTTLE"-> Mode.RAIL_SHUTTLE
        "SHUTTLE"-> Mode.SHUTTLE
        "BIKE"-> Mode.BIKE
        "E_BIKE"-> Mode.E_BIKE
        "CAR"-> Mode.CAR
        "PRIVATETAXI"-> Mode.TAXI
        "WALK"-> Mode.WALK
        "FLIGHT"-> Mode.FLIGHT
        "RIDESHARING"-> Mode.RIDE_SHARING
        "TRAIN_RAPIDTRANSIT"-> Mode.TRAIN_RAPID_TRANSIT
        "TOD"-> Mode.TOD
        "AERIALLIFT"-> Mode.AERIAL_LIFT
        "LOCALTRAIN"-> Mode.LOCAL_TRAIN
        "SCOOTER"-> Mode.SCOOTER
        "KICKSCOOTER"-> Mode.KICK_SCOOTER
        "VTC"-> Mode.VTC

        // known values that have no matching mode
        "CARRENTAL","CARRENTALCHECKIN","CARCHECKIN",  "CARSHARING",
        "CARSHARINGSTATION" ,"GATE" ,"AIRPORT","AIRPARK" , "CARSTREETPARK" , "PARKANDRIDE" ,"PARK" ,
        "RIDESHARINGCHECKIN" ,"RIDESHARINGPARK" ,"RIDESHARINGCHECKOUT", "RIDESHARINGSTATION", "RIDESHARINGAD" ,
        "AIRSECURITY", "AIRRESUME" , "SECUREBIKEPARK" , "BIKESHARINGSTATION","BIKESHARING", "VIASTEP",
        "FREEFLOATINGVEHICLECHECKOUT", "FREEFLOATINGVEHICLECHECKIN", "FREEFLOATINGVEHICLEINFORMATION",
        "FEEDERPUBLICTRANSPORT","FREEFLOATINGSCOOTER","FREEFLOATINGKICKSCOOTER","GE_CARTRAFIC",
        "CHECK", "WAITING" , "BIKEPARK" ,"DRIVE"-> throw IllegalStateException("Not parsed mode : $this")


        else -> {
            // The Unknown prefix separates unlisted strings from the Not parsed group above.
            throw IllegalStateException("Unknown mode : $this")
        }
    }
}
