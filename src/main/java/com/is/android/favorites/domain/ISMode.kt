/*
 * Enumerates the transport and place modes as constants, with UNKNOWN declared last.
 */
package com.`is`.android.favorites.domain

enum class ISMode {
    /**
     * Declaration order fixes each constant's ordinal, so inserting a constant shifts the ordinal
     * of every later one.
     */
    AIRPORT,
    WALK,
    FREE,
    METRO,
    TRAM,
    TRAMWAY,
    FERRY,
    FUNICULAR,
    BUS,
    COACH,
    BIKE,
    BIKESHARING,
    CAR,
    TRAIN,
    LOCALTRAIN,
    RAILSHUTTLE,
    RAPIDTRANSIT,
    TRAIN_RAPIDTRANSIT,
    SHUTTLE,
    PARKANDRIDE,
    PARK,
    AIRPARK,
    FLIGHT,
    RIDESHARING,
    RIDESHARING_EXTERNAL,
    RIDESHARINGAD,
    BIKESHARINGSTATION,
    CARRENTAL,
    CARRENTALCHECKIN,
    CARRENTALCHECKOUT,
    RIDESHARINGCHECKIN,
    RIDESHARINGCHECKOUT,
    CARCHECKIN,
    CARSTREETPARK,
    PRIVATETAXI,
    BIKES,
    AERIALLIFT,
    TOD, //transportation on demand
    UNKNOWN
}
