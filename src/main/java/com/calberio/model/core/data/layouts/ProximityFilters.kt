/*
 * Describes one proximity filter: a Category paired with the list of Type entries shown under it.
 * Type is a sealed hierarchy of twenty data classes. Four carry per-mode and per-operator Boolean
 * maps, eleven carry only an operator map, and five carry only the filterable and enabled flags.
 * Callers read the maps through modes() and operators(), which fall back to empty maps. Entries
 * are built from a string name through Type.from, which matches case-insensitively and throws for
 * unknown names.
 */
package com.calberio.model.core.data.layouts

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import java.util.Locale

/**
 * Nothing ties category to particular Type subclasses, so any pairing is accepted; data-class
 * equality compares the category and the types list element by element in order.
 */
data class ProximityFilters constructor(val category: Category, val types: List<Type>) {
    /**
     * Top-level grouping for a filter; these constants are independent of the Type subclasses and
     * from() never reads them.
     */
    enum class Category {
        RAPIDTRANSIT,
        TRAIN,
        RAILSHUTTLE,
        FUNICULAR,
        PUBLICTRANSPORT,
        CARSHARING,
        PARK,
        PARKANDRIDE,
        BIKE,
        TRAIN_RAPIDTRANSIT,
        METRO,
        TRAM,
        BUS,
        FREEFLOATING,
        SCOOTER,
        KICKSCOOTER,
        RIDESHARING,
        PLACE,
        POINTOFINTEREST
    }

    /**
     * Base of every entry kind. Each subclass redeclares filterable and enabled as its own
     * constructor properties, so the subclass values are what reads return and what equals,
     * hashCode and copy use. When omitted they default to false and true.
     */
    sealed class Type(
        open val filterable: Boolean = false,
        open val enabled: Boolean = true,
    ) {
        /**
         * PointOfSale and the other four flag-only kinds hold no maps, so modes() and operators()
         * return empty maps for them.
         */
        data class PointOfSale constructor(override val filterable: Boolean = false, override val enabled: Boolean = true) : Type(filterable, enabled)

        data class ChargingStation constructor(override val filterable: Boolean = false, override val enabled: Boolean = true) : Type(filterable, enabled)

        data class TodZone constructor(override val filterable: Boolean = false, override val enabled: Boolean = true) : Type(filterable, enabled)

        data class DisruptionPlace constructor(override val filterable: Boolean = false, override val enabled: Boolean = true) : Type(filterable, enabled)

        data class PointOfInterest constructor(override val filterable: Boolean = false, override val enabled: Boolean = true) : Type(filterable, enabled)

        /**
         * First of four kinds that implement both WithModes and WithOperators; each key maps to a
         * Boolean, and from() passes both maps through unchanged.
         */
        data class FreeFloatingVehicle(
            override val modes: Map<Modes, Boolean>,
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithModes, WithOperators

        data class StopArea(
            override val modes: Map<Modes, Boolean>,
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithModes, WithOperators

        data class StopPoint(
            override val modes: Map<Modes, Boolean>,
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithModes, WithOperators

        data class ClusteredLineStopPoint(
            override val modes: Map<Modes, Boolean>,
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithModes, WithOperators

        /**
         * First of the operator-only kinds: they implement WithOperators alone, so modes() yields
         * an empty map even if from() was given modes.
         */
        data class CarSharingStation(
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        data class Park(
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        data class ParkAndRide(
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        data class RideSharingPark(
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        data class BikePark(
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        data class BikeSharingStation(
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        data class KickScooterStation(
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        data class SecureBikePark(
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable), WithOperators

        data class BikeRentalAgency(
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        data class RideSharingStation(
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        data class RideSharingAd(
            override val operators: Map<AppNetwork.Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        /**
         * Sealed, so only types in this module and package can implement it; modes() casts to it
         * to find the mode map.
         */
        sealed interface WithModes {
            val modes: Map<Modes, Boolean>
        }

        /**
         * Counterpart for operator maps; operators() casts to it and falls back to an empty map
         * for kinds that lack one.
         */
        sealed interface WithOperators {
            val operators: Map<AppNetwork.Operator, Boolean>
        }

        /**
         * The as? cast yields null for kinds without modes, and the elvis then supplies an empty
         * map. Example: a StopArea built with a one-entry map m returns m, while a Park returns
         * emptyMap().
         */
        fun modes() = (this as? WithModes)?.modes ?: emptyMap()

        /**
         * Same pattern: ChargingStation yields an empty map, while BikePark yields its operators
         * map.
         */
        fun operators() = (this as? WithOperators)?.operators ?: emptyMap()

        @OptIn(ExperimentalStdlibApi::class)
        companion object {

            // Builds a Type from its name. modes, operators, filterable and enabled are forwarded
            // only to the kinds that take them, and the rest are dropped without notice. Example:
            // from("STOPAREA", modes = m) gives StopArea(m, emptyMap(), false, true), while
            // from("Park", modes = m) gives Park(emptyMap(), false, true).
            fun from(
                value: String,
                modes: Map<Modes, Boolean> = emptyMap(),
                operators: Map<AppNetwork.Operator, Boolean> = emptyMap(),
                filterable: Boolean = false,
                enabled: Boolean = true,
            ): Type {
                // The input and each literal are both lowercased with the default locale, so
                // matching ignores case under that locale's rules. Branches are tried top to
                // bottom. An unmatched name reaches error(), which throws IllegalStateException.
                // The message wraps each value in braces, e.g. Not mapped : {Tram} - {{}} - {{}}
                // when both maps are empty.
                return when (value.lowercase(Locale.getDefault())) {
                    "FreeFloatingVehicle".lowercase(Locale.getDefault()) -> FreeFloatingVehicle(modes, operators, filterable, enabled)
                    "StopArea".lowercase(Locale.getDefault())            -> StopArea(modes, operators, filterable, enabled)
                    "StopPoint".lowercase(Locale.getDefault())           -> StopPoint(modes, operators, filterable, enabled)
                    "ClusteredLineStopPoint".lowercase(Locale.getDefault())  -> ClusteredLineStopPoint(modes, operators, filterable, enabled)
                    "CarSharingStation".lowercase(Locale.getDefault())       -> CarSharingStation(operators, filterable, enabled)
                    "Park".lowercase(Locale.getDefault())                    -> Park(operators, filterable, enabled)
                    "ParkAndRide".lowercase(Locale.getDefault())             -> ParkAndRide(operators, filterable, enabled)
                    "RideSharingPark".lowercase(Locale.getDefault())         -> RideSharingPark(operators, filterable, enabled)
                    "BikePark".lowercase(Locale.getDefault())                -> BikePark(operators, filterable, enabled)
                    "BikeSharingStation".lowercase(Locale.getDefault())      -> BikeSharingStation(operators, filterable, enabled)
                    "KickScooterStation".lowercase(Locale.getDefault())      -> KickScooterStation(operators, filterable, enabled)
                    "SecureBikePark".lowercase(Locale.getDefault())          -> SecureBikePark(operators, filterable, enabled)
                    "BikeRentalAgency".lowercase(Locale.getDefault())        -> BikeRentalAgency(operators, filterable, enabled)
                    "RideSharingStation".lowercase(Locale.getDefault())      -> RideSharingStation(operators, filterable, enabled)
                    "PointOfSale".lowercase(Locale.getDefault())             -> PointOfSale(filterable, enabled)
                    "RideSharingAd".lowercase(Locale.getDefault())           -> RideSharingAd(operators, filterable, enabled)
                    "ChargingStation".lowercase(Locale.getDefault())         -> ChargingStation(filterable, enabled)
                    "TodZone".lowercase(Locale.getDefault())                 -> TodZone(filterable, enabled)
                    "DisruptionPlace".lowercase(Locale.getDefault())         -> DisruptionPlace(filterable, enabled)
                    "PointOfInterest".lowercase(Locale.getDefault())         -> PointOfInterest(filterable, enabled)
                    else                                                     -> error("Not mapped : {$value} - {$modes} - {$operators} ")
                }
            }
        }
    }
}
