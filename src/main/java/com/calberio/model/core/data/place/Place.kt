/*
 * Models each kind of map place as a subclass of a sealed base that fixes the shared identity,
 * position and display fields. Each subclass adds the counts, statuses and nested records of its
 * own kind, such as docks, vehicles, charging points or departure schedules. The extension toPoi
 * reduces any place to a Poi that holds only a display name and coordinates, and it picks the name
 * per subclass. Because the base is sealed, the when inside toPoi must name every subclass, so
 * adding a subclass stops compilation until it gets a branch there.
 */
package com.calberio.model.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.transport.Direction
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Code
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so the compiler knows the full set of subclasses; that lets a when over a Place, as in
 * toPoi, be exhaustive without an else branch.
 */
sealed class Place {

    /**
     * Each subclass overrides this as a constructor property, so it takes part in that subclass's
     * generated equals, hashCode and copy.
     */
    abstract val id: String
    /**
     * Nullable in every subclass; only BikeSharingStation gives it a null default.
     */
    abstract val gisTypeId: String?
    abstract val latLng: LatLng
    /**
     * Nullable Int; toPoi does not copy it, so a Poi built from a place has no distance.
     */
    abstract val distance: Int?
    abstract val name: String
    /**
     * Optional for every kind; toPoi drops it too, so the Poi's brandId stays null.
     */
    abstract val brandId: String?
    abstract val typeActions: List<Action>
    /**
     * Nullable text that most subclasses require callers to pass; only BikeSharingStation defaults
     * it to null.
     */
    abstract val description: String?

    data class BikeRentalAgency(
            override val id: String,
            override val gisTypeId: String?,
            override val latLng: LatLng,
            override val distance: Int?,
            override val name: String,
            override val brandId: String?,
            override val typeActions: List<Action> = emptyList(),
            override val description: String?,
            val address: String,
            val capacity: Int
    ) : Place()

    /**
     * Same shape as BikeRentalAgency without the address; because they are separate data classes,
     * a park and an agency with equal fields are never equal.
     */
    data class BikePark(
            override val id: String,
            override val gisTypeId: String?,
            override val latLng: LatLng,
            override val distance: Int?,
            override val name: String,
            override val brandId: String?,
            override val typeActions: List<Action> = emptyList(),
            override val description: String?,
            val capacity: Int
    ) : Place()

    /**
     * Marks a place that can carry a favorite flag; in this file only BikeSharingStation
     * implements it.
     */
    interface Favorite {
        val isAFavorite: Boolean
    }

    /**
     * Shared constants that every nested subclass can reach without qualification, as
     * BikeSharingStation's capacity default shows.
     */
    companion object {
        /**
         * Value used when no capacity is supplied; BikeSharingStation uses it as its capacity
         * default, while its other counts default to the same -1 written as a literal.
         */
        const val NO_CAPACITY = -1
    }

    /**
     * The only subclass that can be built from id, latLng and name alone. Every other property has
     * a default, so a bare instance has status OFFLINE, counts of -1, no docks and isAFavorite
     * false. Code that shows the counts has to tell -1 apart from a real zero.
     */
    data class BikeSharingStation(
        override val id: String,
        override val gisTypeId: String? = null,
        override val latLng: LatLng,
        override val distance: Int? = null,
        override val name: String,
        override val brandId: String? = null,
        override val typeActions: List<Action> = listOf(),
        override val description: String? = null,
        override val isAFavorite: Boolean = false,
        val bikes: Int = -1,
        val stands: Int = -1,
        val capacity: Int = NO_CAPACITY,
        val eBikes: Int = -1,
        val mechanicalBikes: Int = -1,
        val status: String = STATUS_OFFLINE,
        val fare: String? = null,
        val docks: List<Dock> = listOf(),
    ) : Place(), Favorite {
        /**
         * Holds the default status; status itself is a plain String, so any other value passes
         * through unchecked.
         */
        companion object {
            const val STATUS_OFFLINE = "OFFLINE"
        }

        /**
         * One dock of a bike-sharing station; bikeId and bikeName are nullable, unlike vehicleId
         * in KickScooterStation.Dock.
         */
        data class Dock(
            val id: String,
            val name: String,
            val bikeId: String?,
            val bikeName: String?,
            val charging: Boolean?,
            val secured: Boolean?,
            val batteryValue: Int?,
            val status: Status,
            val typeActions: List<Action>,
        ) {
            /**
             * Mirrors KickScooterStation.Dock.Status except that the first constant names a bike
             * rather than a vehicle; the two are distinct enums and cannot be used in place of
             * each other.
             */
            enum class Status {
                BIKE_AVAILABLE, DOCK_AVAILABLE, MAINTENANCE, DISCONNECTED, IN_ERROR, UNKNOWN
            }
        }
    }


    /**
     * Unlike BikeSharingStation, every count and the dock list must be passed, and gisTypeId,
     * distance, brandId and description have no defaults.
     */
    data class KickScooterStation(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = listOf(),
        override val description: String?,
        val vehicles: Int,
        val availableDocks: Int,
        val capacity: Int,
        val docks: List<Dock>
    ) : Place() {

        /**
         * Same layout as the bike-sharing dock, but vehicleId is non-null, so each dock of this
         * kind needs a vehicle id.
         */
        data class Dock(
            val id: String,
            val name: String,
            val vehicleId: String,
            val vehicleName: String?,
            val charging: Boolean?,
            val secured: Boolean?,
            val batteryValue: Int?,
            val status: Status,
            val typeActions: List<Action>
        ) {

            enum class Status {
                VEHICLE_AVAILABLE,
                DOCK_AVAILABLE,
                MAINTENANCE,
                DISCONNECTED,
                IN_ERROR,
                UNKNOWN
            }
        }
    }

    /**
     * vehicleCount is a field of its own and is not computed from vehicles, so the two can differ.
     * typeActions has a default but comes before capacity and spotsCount, which have none. Callers
     * must therefore pass those two by name or supply typeActions positionally.
     */
    data class CarSharingStation(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val description: String?,
        val address: String?,
        val fare: String?,
        val vehicleCount: Int,
        val vehicles: List<Vehicle>,
        val vehiclesAction: List<Action>,
        override val typeActions: List<Action> = listOf(),
        val capacity: Int,
        val spotsCount: Int,
    ) : Place() {

        /**
         * A car listed at a sharing station; it is not a Place, and its own distance is kept apart
         * from the station's.
         */
        data class Vehicle(
            val id: String,
            val name: String,
            val category: String?,
            val brand: String?,
            val model: String?,
            val seats: Int,
            val typeActions: List<Action>,
            val distance: Int?,
            val autonomy: Int?,
            val batteryLevel: Int?,
            val info: String?,
            val plate: String?,
        )
    }

    /**
     * Groups the lines serving a stop; each LineStopPoint pairs a line with a stop point, and
     * stopPoint is held separately from them. upcomingDeparturesForLine defaults to empty, and
     * each String key maps to schedules paired with directions.
     */
    data class ClusteredLineStopPoint(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        override val brandId: String?,
        val mode: Modes,
        val lines: List<LineStopPoint>,
        val stopPoint: StopPoint,
        val upcomingDeparturesForLine: Map<String, Pair<List<StopPointTimeSchedule>, List<Direction>>> = emptyMap(),
    ) : Place() {

        /**
         * Couples one line with one stop point so that a cluster can list them together.
         */
        data class LineStopPoint(
            val line: Line,
            val stopPoint: StopPoint
        )
    }

    /**
     * Has exactly the fields of ParkAndRide but is a different class. Data-class equality
     * therefore never matches one with the other, and toPoi names a Park by name while a
     * ParkAndRide prefers its address.
     */
    data class Park(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        val address: String?,
        val priceInfo: String?,
        val capacity: Int,
        val capacityPRM: Int,
        val isAvailable: Boolean,
        val availableParks: Int,
    ) : Place()

    /**
     * ParkAndRide model
     * @property address physical address
     * @property priceInfo informations about prices, may be null
     * @property capacity total parkings
     * @property capacityPRM parkings for people with reduced mobility
     * @property isAvailable true : possible to book, false otherwise
     * @property availableParks number of available parks
     */
    data class ParkAndRide(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        val address: String?,
        val priceInfo: String?,
        val capacity: Int,
        val capacityPRM: Int,
        val isAvailable: Boolean,
        val availableParks: Int,
    ) : Place()

    /**
     * StopPoint model (waiting points of StopArea)
     * @property modes available Mode types
     * @property modeImageName image name for this Place
     * @property city physical address
     * @property address complementary address infos
     * @property codes codes list of this place (ex: {code: 20220, type: W88})
     * @property type of item, "ADDRESS" by default
     * @property lines list of Lines
     */
    data class StopPoint(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        override val brandId: String?,
        val modes: Modes?,
        val modeImageName: String?,
        val city: String?,
        val address: String?,
        val codes: List<Code>?,
        val stopArea: StopArea?,
        val audioInformation: String?,
        val visualInformation: String?,
        val haselevator: String?,
        val wheelchairBoarding: String?,
        val extId: String?,
        val type: String? = "ADDRESS",
        val lines: List<Line>,
    ) : Place()

    /**
     * StopPoint refers to its StopArea, but StopArea keeps only lines and no stop points, so the
     * generated equals and hashCode do not loop between the two.
     */
    data class StopArea(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        override val brandId: String?,
        val mode: Modes?,
        val modeImageName: String?,
        val city: String?,
        val lines: List<Line>
    ) : Place() {

        // The only Parcelable type in this file; @Parcelize generates its parcel code, which needs
        // LatLng to be Parcelable, as the writeParcelable call in Poi also requires.
        @Parcelize
        data class StopAreaAction(
            val id: String,
            val latLng: LatLng,
            val name: String
        ) : Parcelable
    }

    /**
     * Adds one optional info text to the common fields.
     */
    data class PointOfSale(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        override val brandId: String?,
        val info: String?
    ) : Place()

    /**
     * Counts secure and covered stands separately and has no total capacity field.
     */
    data class SecureBikePark(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        val city: String?,
        val secureBikeStands: Int,
        val coveredBikeStands: Int
    ) : Place()

    /**
     * address is optional while city is required; toPoi uses the address as the display name when
     * it is present and falls back to name otherwise.
     */
    data class FreeFloatingVehicle(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        val mode: Modes,
        val address: String?,
        val city: String,
        val autonomy: Int?,
        val batteryLevel: Int?,
        val plateNumber: String?,
        val fare: String?,
        val isReserved: Boolean,
        val isDisabled: Boolean,
        val isLocked: Boolean
    ) : Place()

    /**
     * Declares name before latLng, unlike the other subclasses, so positional construction uses a
     * different order here.
     */
    data class ExternalLocation(
        override val id: String,
        override val gisTypeId: String?,
        override val name: String,
        override val latLng: LatLng,
        override val distance: Int?,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        override val brandId: String?,
        val city: String,
        val extId: String
    ) : Place()

    /**
     * availability and realTime are set by the caller and are not derived from evses; capacity is
     * nullable here, unlike in most other stations.
     */
    data class ChargingStation(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        val evses: List<Evse>,
        val realTime: Boolean,
        val capacity: Int?,
        val availability: Int
    ) : Place() {

        // One charging point of the station; capabilities and connectors default to empty lists.
        data class Evse(
            val id: String,
            val status: Status,
            val capabilities: List<Capabilities> = emptyList(),
            val connectors: List<Connector> = emptyList()
        ) {
            enum class Capabilities {
                RFID_READER,
                REMOTE_START_STOP_CAPABLE
            }

            /**
             * kwPower is a whole Int, so a fractional power rating cannot be held.
             */
            data class Connector(
                val id: String,
                val standard: Standard,
                val kwPower: Int,
                val powerType: PowerType
            ) {
                enum class PowerType { AC_1_PHASE, AC_3_PHASE }
                enum class Standard { DOMESTIC_E, IEC_62196_T2, IEC_62196_T3A, CHADEMO, COMBO }
            }

            /**
             * State of a whole Evse; connectors carry no status of their own.
             */
            enum class Status { AVAILABLE, CHARGING, UNKNOWN, REMOVED, INOPERATIVE }
        }
    }


    /**
     * lines comes between name and typeActions, so positional callers must pass it there;
     * nameWithCity is a separate required string and is not built from name.
     */
    data class RideSharingStation(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        val lines: List<Line>,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        override val brandId: String?,
        val nameWithCity: String
    ) :
        Place()

    /**
     * Adds a required city and capacity to the common fields.
     */
    data class RideSharingPark(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        val city: String,
        val capacity: Int
    ) : Place()

    /**
     * Route details are kept as plain strings. departureTime is optional, while duration and
     * walkDuration are required Ints whose unit the type does not fix.
     */
    data class RideSharingAd(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = listOf(),
        override val description: String?,
        override val brandId: String?,
        val imageUrl: String?,
        val cityFrom: String,
        val cityTo: String,
        val addressFrom: String,
        val addressTo: String,
        val departureTime: String?,
        val duration: Int,
        val walkDuration: Int,
    ) : Place()

    /**
     * category and subCategory share the Category type, so both use PointOfInterestSubCategory
     * ids.
     */
    data class PointOfInterest(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = listOf(),
        override val description: String?,
        override val brandId: String?,
        val category: Category,
        val subCategory: Category,
        val city: String?,
        val address: String?,
    ) : Place() {

        // label is optional, so id is the only field sure to be present.
        data class Category(
            val id: PointOfInterestSubCategory,
            val label: String?,
        )
    }
}

/**
 * Builds a minimal Poi from any place by copying only a display name and the coordinates. Every
 * other Poi field takes its default, so the result has type ADDRESS and the id built from the
 * coordinates.
 */
fun Place.toPoi() : Poi{
    // An exhaustive when used as an expression, with no else branch. Only CarSharingStation,
    // ParkAndRide and FreeFloatingVehicle prefer their address. For example, a ParkAndRide named
    // "North P+R" with address "1 Station Road" yields "1 Station Road", and with a null address
    // it yields "North P+R".
    val placeName = when(this) {
        is Place.BikePark                   -> name
        is Place.BikeRentalAgency           -> name
        is Place.BikeSharingStation         -> name
        is Place.CarSharingStation          -> address ?: name
        is Place.ClusteredLineStopPoint     -> name
        is Place.Park                       -> name
        is Place.ParkAndRide                -> address ?: name
        is Place.StopPoint                  -> name
        is Place.StopArea                   -> name
        is Place.PointOfSale                -> name
        is Place.SecureBikePark             -> name
        is Place.FreeFloatingVehicle        -> address ?: name
        is Place.ExternalLocation           -> name
        is Place.RideSharingStation         -> name
        is Place.RideSharingPark            -> name
        is Place.RideSharingAd              -> name
        is Place.ChargingStation            -> name
        is Place.KickScooterStation         -> name
        is Place.PointOfInterest            -> name
    }
    // When the address is chosen, it goes into Poi.name and not Poi.address. With latitude 48.5
    // and longitude 2.25, the default id becomes "ADDRESS|48.5,2.25".
    return Poi(name = placeName,
               latLng = latLng)
}
