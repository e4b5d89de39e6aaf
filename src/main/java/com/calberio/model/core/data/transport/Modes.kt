/*
 * Lists the legacy transport modes, each carrying the string it is matched on, and looks constants
 * up from such strings. fromEnumNullable, the deprecated fromEnum and isPT all compare against
 * that string rather than the constant name, so a name that differs from its string changes which
 * constant a lookup returns. PUBLIC_TRANSPORT_MODES groups the constants counted as public
 * transport.
 */
package com.calberio.model.core.data.transport

/**
 * Every lookup here compares against mode, which can differ from the constant name.
 */
enum class Modes(var mode: String) {
    BUS("BUS"),
    COACH("COACH"),
    METRO("METRO"),
    FERRY("FERRY"),
    FUNICULAR("FUNICULAR"),
    TRAMWAY("TRAM"),
    RAPIDTRANSIT("RAPIDTRANSIT"),
    TRAIN("TRAIN"),
    REGIONALRAIL("REGIONALRAIL"),
    RAILSHUTTLE("RAILSHUTTLE"),
    SHUTTLE("SHUTTLE"),
    E_BIKE("E_BIKE"),
    /**
     * The string "BIKE" resolves to PBIKE, not BIKE, because BIKE carries "BIKESHARING".
     */
    BIKE("BIKESHARING"),
    PBIKE("BIKE"),
    DRIVE("DRIVE"),
    PARK("PARK"),
    AIRPARK("AIRPARK"),
    CAR("CAR"),
    CARSHARINGSTATION("CARSHARINGSTATION"),
    CARSHARING("CARSHARING"),
    PARKANDRIDE("PARKANDRIDE"),
    PRIVATETAXI("PRIVATETAXI"),
    RSP("RIDESHARINGPARK"),
    WALK("WALK"),
    FLIGHT("FLIGHT"),
    CHECK("CHECK"),
    AIRSECURITY("AIRSECURITY"),
    GATE("GATE"),
    AIRRESUME("AIRRESUME"),
    RIDESHARING("RIDESHARING"),
    RIDESHARINGAD("RIDESHARINGAD"),
    BIKESHARINGSTATION("BIKESHARINGSTATION"),
    TRAIN_RAPIDTRANSIT("TRAIN_RAPIDTRANSIT"),
    AIRPORT("AIRPORT"),
    BIKEPARK("BIKEPARK"),
    SECUREBIKEPARK("SECUREBIKEPARK"),
    RIDESHARINGCHECKIN("RIDESHARINGCHECKIN"),
    RIDESHARINGCHECKOUT("RIDESHARINGCHECKOUT"),
    CARCHECKIN("CARCHECKIN"),
    CARSTREETPARK("CARSTREETPARK"),
    GE_CARTRAFFIC("GE_CARTRAFIC"),
    TOD("TOD"),
    AERIALLIFT("AERIALLIFT"),
    LOCALTRAIN("LOCALTRAIN"),
    FREEFLOATINGVEHICLEINFORMATION("FREEFLOATINGVEHICLEINFORMATION"),
    FREEFLOATINGVEHICLECHECKIN("FREEFLOATINGVEHICLECHECKIN"),
    FREEFLOATINGVEHICLECHECKOUT("FREEFLOATINGVEHICLECHECKOUT"),
    SCOOTER("SCOOTER"),
    FREEFLOATINGSCOOTER("FREEFLOATINGSCOOTER"),
    KICKSCOOTER("KICKSCOOTER"),
    FREEFLOATINGKICKSCOOTER("FREEFLOATINGKICKSCOOTER"),
    FREEFLOATINGCAR("FREEFLOATINGCAR"),
    CARRENTAL("CARRENTAL"),
    CARRENTALCHECKIN("CARRENTALCHECKIN"),
    VTC("VTC"),
    FEEDERPUBLICTRANSPORT("FEEDERPUBLICTRANSPORT"),
    RIDESHARINGSTATION("RIDESHARINGSTATION"),
    WAITING("WAITING"),
    VIASTEP("VIASTEP");

    companion object {

        /**
         * Only constants in this list are reported as public transport by isPT.
         */
        val PUBLIC_TRANSPORT_MODES = listOf(
            BUS,
            RAILSHUTTLE,
            REGIONALRAIL,
            TRAIN,
            METRO,
            TRAMWAY,
            COACH,
            RAPIDTRANSIT,
            FERRY,
            FUNICULAR,
            TRAIN_RAPIDTRANSIT,
            AERIALLIFT,
            TOD,
            LOCALTRAIN,
            SHUTTLE
        )

        @Deprecated(
            "Do not use this. A default mode should never be returned.",
            ReplaceWith("fromEnumNullable(mode)")
        )
        /**
         * Returns WALK for null or any unmatched string. For example, "TRAMWAY" gives WALK because
         * TRAMWAY's string is "TRAM".
         */
        fun fromEnum(mode: String?): Modes = fromEnumNullable(mode)
            ?: WALK

        /**
         * Matches mode exactly and case-sensitively. Null or unknown strings give null.
         */
        fun fromEnumNullable(mode: String?): Modes? =
            entries.firstOrNull { it.mode == mode }

        /**
         * Compares strings, not names, so isPT("TRAM") is true and isPT("TRAMWAY") is false. The
         * string list is rebuilt on every call.
         */
        fun isPT(mode: String?): Boolean = PUBLIC_TRANSPORT_MODES.map { it.mode }.contains(mode)
    }

    /**
     * On renvoie "R.E.R" si le mode est l'enum [Modes.RAPIDTRANSIT].
     */
    val modeForAccessiblity
        get() = if (mode == RAPIDTRANSIT.mode) "R.E.R" else mode
}
