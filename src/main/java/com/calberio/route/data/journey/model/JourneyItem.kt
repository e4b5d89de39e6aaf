/*
 * Turns journey search data into JourneyItem list entries: a section per group, a result per
 * container, and for each journey a Route whose steps come from its paths. Data flows from
 * toResultItemResult through mapJourneys and toJourney into createPaths and convertPaths, while
 * computeCost and hasFixedPrice read the same Journey for the route totals. createPaths filters
 * the raw paths and fills missing distances from neighbouring paths, and convertPaths turns each
 * remaining path into an operator, taxi, ad, line or default step. Exceptions are caught per
 * journey, per displayed path and per taxi ride, logged, and that element is dropped.
 */
package com.calberio.route.data.journey.model

import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getFreeFloatingTypeNameRes
import com.calberio.core.data.view.DisruptionHelper
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.journey.JourneyError
import com.calberio.model.core.data.journey.JourneyGroup
import com.calberio.model.core.data.journey.JourneysContainer
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.ridesharing.RidesharingMode
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Poi
import com.calberio.model.core.data.transport.Transport
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.util.adapters.DiffComparator
import com.calberio.route.R
import java.util.Date

/**
 * Each subtype answers two DiffComparator questions: isTheSameAs compares an identity key, and
 * hasTheSameContentAs compares every field through data-class equality.
 */
sealed class JourneyItem : DiffComparator<JourneyItem> {

    data class Section(val title: String?) : JourneyItem() {
        /**
         * Identity is the title alone, so two sections with null titles count as the same item.
         */
        override fun isTheSameAs(newItem: JourneyItem): Boolean {
            return newItem is Section && title == newItem.title
        }

        override fun hasTheSameContentAs(newItem: JourneyItem): Boolean {
            return newItem is Section && this == newItem
        }
    }

    /**
     * Holds one container's endpoints, its next-start and previous-arrival dates, and its
     * converted routes. Identity is id only, while content equality also compares the whole
     * journeys list.
     */
    data class Result(
        val id: String,
        val nextStartDate: Date?,
        val previousArrivalDate: Date?,
        val from: Place.StopPoint,
        val to: Place.StopPoint,
        val journeys: List<Route>
    ) : JourneyItem() {
        override fun isTheSameAs(newItem: JourneyItem): Boolean {
            return newItem is Result && id == newItem.id
        }

        override fun hasTheSameContentAs(newItem: JourneyItem): Boolean {
            return newItem is Result && this == newItem
        }

        /**
         * Identity is code only, so two errors with the same code but different messages are the
         * same item with changed content.
         */
        data class JourneyError(val type: String, val code: String, val message: String) :
            JourneyItem() {
            override fun isTheSameAs(newItem: JourneyItem): Boolean {
                return newItem is JourneyError && code == newItem.code
            }

            override fun hasTheSameContentAs(newItem: JourneyItem): Boolean {
                return newItem is JourneyError && this == newItem
            }
        }

        /**
         * totalCost is null when computeCost cannot tell the price, and hasFixedPrice is false as
         * soon as any path uses an operator mode or POI; both are read from the source Journey in
         * toJourney.
         */
        data class Route(
            val id: String,
            val departureDatetime: Date,
            val arrivalDatetime: Date,
            val totalTime: Int,
            val totalTimeWalker: Int,
            val co2Emission: String,
            val steps: List<Step>,
            val totalCost: Int? = null,
            val hasFixedPrice: Boolean,
            val pricing: Journey.Pricing? = null
        ) : JourneyItem(), DiffComparator<JourneyItem> {

            /**
             * Returns the first fare label, or an empty string when pricing, its label list or its
             * first entry is null.
             */
            fun getFareLabels(): String {
                return pricing?.fareLabels?.firstOrNull().orEmpty()
            }

            override fun isTheSameAs(newItem: JourneyItem): Boolean {
                return newItem is Route && id == newItem.id
            }

            override fun hasTheSameContentAs(newItem: JourneyItem): Boolean {
                return newItem is Route && this == newItem
            }

            enum class Criterion {
                FASTEST,
                CORRESPONDENCE,
                BIKE_RECOMMENDED,
                BIKE_SAFER,
                BIKE_FASTER,
                FASTEST_2,
                WALKING,
                NEAREST,
                MORE_WALKING,
                ALTERNATE,
                PEDESTRIAN,
                ;

                companion object {
                    /**
                     * Matching is exact and case-sensitive on the enum name, so null, an unknown
                     * name or "fastest" in lower case all give FASTEST.
                     */
                    fun fromString(string: String?): Criterion {
                        return values().firstOrNull { it.name == string } ?: FASTEST
                    }
                }
            }

            sealed class Step {
                /**
                 * Produced for a journey made of a single walk path, and for any path that no more
                 * specific branch of convertPaths claims.
                 */
                data class Default(
                    val transport: Transport,
                    val distance: Double,
                    val criterion: Criterion,
                    val price: Int? = null
                ) : Step()

                data class Line(
                    val id: String,
                    val number: String,
                    val color: String,
                    val textColor: String,
                    val imageTimestamp: String?,
                    val imageName: String?,
                    val mode: Modes,
                    val modeImageName: String?,
                    val disruptions: List<Journey.Path.Disruption>?
                ) : Step() {
                    /**
                     * True only when the list is non-null and holds at least one disruption.
                     */
                    fun hasDisruptions(): Boolean {
                        return disruptions.isNullOrEmpty().not()
                    }

                    /**
                     * Ranks by DisruptionHelper.getPriority on category and criticity; maxByOrNull
                     * returns the first of equal maxima and null for a null or empty list.
                     */
                    private fun getMaxPriorityDisruption(): Journey.Path.Disruption? {
                        return disruptions?.maxByOrNull { disruption ->
                            DisruptionHelper.getPriority(disruption.category, disruption.criticity)
                        }
                    }

                    /**
                     * The icon follows the highest-priority disruption, and ic_medium_disruption
                     * is used when there is none.
                     */
                    fun getDisruptionIconResId(): Int {
                        val maxPriorityDisruption = getMaxPriorityDisruption()

                        return maxPriorityDisruption?.let {
                            DisruptionHelper.getDrawableRes(
                                it.category,
                                it.criticity
                            )
                        } ?: R.drawable.ic_medium_disruption
                    }
                }

                /**
                 * Built from a private taxi path's taxiRides; a ride whose conversion throws is
                 * left out, so rides can hold fewer entries than the source.
                 */
                data class Taxi(
                    val maxTime: Int,
                    val minTime: Int,
                    val rides: List<Ride>
                ) : Step() {
                    data class Ride(
                        val carDuration: Int,
                        val driver: Driver,
                        val waitDuration: Int,
                    )

                    data class Driver(
                        val association: String,
                        val city: String,
                        val name: String,
                        val phoneNumber: String
                    )
                }

                /**
                 * The open properties are passed to this constructor and redeclared as overrides
                 * in each subclass, so they take part in each data class's equals and copy.
                 */
                sealed class Operator(
                    open val name: String,
                    open val colorResource: ColorResource,
                    open val iconUri: String,
                    open val mode: Modes,
                    open val price: Int?,
                    open val distance: Double,
                    open val waitingTime: Int?
                ) : Step() {
                    /**
                     * typeName is only filled for free-floating checkout and information paths;
                     * every other Base built here leaves it null.
                     */
                    data class Base(
                        override val name: String,
                        override val colorResource: ColorResource,
                        override val iconUri: String,
                        override val mode: Modes,
                        override val price: Int?,
                        override val distance: Double,
                        override val waitingTime: Int?,
                        val typeName: Int?,
                    ) : Operator(
                        name,
                        colorResource,
                        iconUri,
                        mode,
                        price,
                        distance,
                        waitingTime
                    )

                    /**
                     * Built only by toVtcOperator, so mode is always VTC and waitingTime is never
                     * null here despite the nullable type.
                     */
                    data class Vtc(
                        override val name: String,
                        override val colorResource: ColorResource,
                        override val iconUri: String,
                        override val mode: Modes,
                        override val price: Int?,
                        override val distance: Double,
                        override val waitingTime: Int?,
                        val serviceName: String?,
                        val nbSeats: Int,
                    ) : Operator(
                        name,
                        colorResource,
                        iconUri,
                        mode,
                        price,
                        distance,
                        waitingTime
                    )

                }

                /**
                 * Built when a path carries a ridesharingAd; no price is kept, matching
                 * computeCost returning null for such journeys.
                 */
                data class RidesharingAd(
                    val id: String,
                    val driverName: String,
                    val iconUri: String,
                ) : Step()

                /**
                 * Built for dynamic ridesharing paths from the path's ridesharing data; the dates
                 * and ids stay as strings.
                 */
                data class DynamicAd(
                    val id: String,
                    val driverName: String,
                    val iconUri: String,
                    val departureDate: String,
                    val fromId: String,
                    val toId: String,
                ) : Step()

            }

        }
    }

}

/**
 * Used by hasFixedPrice and convertPaths. Membership alone does not make an operator step;
 * convertPaths also needs an operator found on the path's matching information object.
 */
val operatorModes = listOf(
    Modes.FREEFLOATINGVEHICLECHECKIN,
    Modes.FREEFLOATINGVEHICLECHECKOUT,
    Modes.FREEFLOATINGVEHICLEINFORMATION,
    Modes.FREEFLOATINGCAR,
    Modes.VTC,
    Modes.PARK,
    Modes.PRIVATETAXI,
    Modes.KICKSCOOTER,
    Modes.CARRENTAL,
    Modes.CARRENTALCHECKIN,
    Modes.RIDESHARING,
    Modes.RIDESHARINGCHECKIN,
    Modes.RIDESHARINGCHECKOUT,
    Modes.BIKESHARINGSTATION,
)

/**
 * The POI counterpart of operatorModes, checked in the same two places.
 */
val operatorPois = listOf(
    Poi.KICKSCOOTERSTATION,
)

/**
 * The group name becomes the section title.
 */
fun JourneyGroup.toSection() = JourneyItem.Section(group)

/**
 * Copies the container fields and converts its journeys; a journey that fails conversion is
 * missing from the list instead of failing the whole result.
 */
fun JourneysContainer.toResultItemResult(): JourneyItem.Result {
    return JourneyItem.Result(
        id = id,
        nextStartDate = nextStartDate,
        previousArrivalDate = previousArrivalDate,
        from = from,
        to = to,
        journeys = mapJourneys(this)
    )
}

/**
 * Works on a mutable copy so the container's own list is untouched. Elements matched by
 * JourneyItemMapJourneysClosure are removed before conversion.
 */
private fun mapJourneys(container: JourneysContainer) = container.journeys
    .toMutableList()
    .apply { removeAll(JourneyItemMapJourneysClosure) }
    .mapNotNull {
        // Any exception while converting one journey, including from a !! or first() in
        // createPaths, is logged with the raw journey and that journey is dropped via mapNotNull.
        try {
            it.toJourney()
        } catch (throwable: Exception) {
            Timber.parser(Journey::class.simpleName ?: "Unknown", it, throwable)
            null
        }
    }

/**
 * steps, totalCost and hasFixedPrice are all derived from the same Journey, so its paths must be
 * complete before this is called.
 */
fun Journey.toJourney() = JourneyItem.Result.Route(
    id = id,
    departureDatetime = startDatetime,
    arrivalDatetime = arrivalDatetime,
    totalTime = totalTime,
    totalTimeWalker = totalTimeWalker,
    co2Emission = co2,
    steps = createPaths(this),
    totalCost = computeCost(this),
    hasFixedPrice = hasFixedPrice(this),
    pricing = pricing
)

/**
 * Copies the three error fields unchanged into the list item.
 */
fun JourneyError.toError() = JourneyItem.Result.JourneyError(
    type = type,
    code = code,
    message = message
)

private fun computeCost(
    journey: Journey
): Int? = with(journey) {
    // Branches are tried in order, so a journey with a ridesharing ad is priced null even if its
    // paths also carry costs. Example: no ads, no dynamic ridesharing, one path with a cost and
    // totalCost 450 gives 450; no path costs but fareAvailability set with fares 150 and 200 gives
    // 350, and an empty fare list gives 0.
    when {
        // No price is given with external ridesharing
        paths.any { it.ridesharingAd != null } -> null

        // No price is given with dynamic ridesharing
        paths.any { it.ridesharing?.ridesharingmode == RidesharingMode.DYNAMIC.modeId } -> null

        // Use the journey total cost when at least one path contains a cost
        paths.any { it.cost != null } -> 0 + totalCost

        // Sum the costs of the fare informations
        fareAvailability != null -> fareInformations.sumOf { it.cost }

        // Otherwise the cost is unknown
        else -> null
    }
}

// A journey has a fixed price when none of its paths uses an operator and its pricing is not partial
private fun hasFixedPrice(journey: Journey) =
    with(journey) {
        // Example: a journey with a PRIVATETAXI path is not fixed-price. A bus-and-walk journey
        // with null pricing is fixed-price, because null is not PARTIAL.
        if (paths.any { path ->
                when (val transport = path.transport) {
                    is Transport.Mode -> operatorModes.contains(transport.mode)
                    is Transport.Poi -> operatorPois.contains(transport.poi)
                    is Transport.Step -> false
                }
            }
        ) false
        else
            pricing?.fareAvailability != Journey.FareAvailability.PARTIAL
    }

/**
 * Runs in stages: drop a duplicate bike sharing station, short-cut a lone walk, fill missing
 * station distances, remove hidden modes, then convert each remaining path, dropping any that
 * fail.
 */
private fun createPaths(journey: Journey): List<JourneyItem.Result.Route.Step> {
    // When the bike sharing station appears more than once, its first occurrence is dropped
    val filteredPaths = journey.paths.toMutableList().apply {
        // Example: [walk, BSS, bike, BSS, walk] becomes [walk, bike, BSS, walk]. A count above one
        // guarantees first finds a match, and remove deletes the first equal element of the copy.
        if (count { it.transport.innerEquals(Modes.BIKESHARINGSTATION) } > 1) {
            remove(journey.paths.first { it.transport.innerEquals(Modes.BIKESHARINGSTATION) })
        }
    }

    // Example: a journey of one walk path gives one Default step with the journey criterion; any
    // other shape goes through the general branch.
    val finalPaths = if ((filteredPaths.size == 1) && (filteredPaths.count { it.transport.innerEquals(Modes.WALK) }) == 1) {
        // A single walk path is displayed as a default step
        filteredPaths.mapNotNull {
            try {
                JourneyItem.Result.Route.Step.Default(
                    it.transport,
                    it.distance,
                    JourneyItem.Result.Route.Criterion.fromString(journey.criterion)
                )
            } catch (throwable: Exception) {
                Timber.parser(Journey.Path::class.simpleName ?: "Unknown", it, throwable)
                null
            }
        }
    } else {
        // Indices here are positions in filteredPaths, so neighbour lookups see the walk and bike
        // paths that are removed later.
        filteredPaths
            .mapIndexed { index, path ->
                when (val transport = path.transport) {
                    is Transport.Mode -> when (transport.mode) {
                        // These paths take their distance from the surrounding paths when it is missing
                        Modes.BIKESHARINGSTATION,
                        Modes.RIDESHARINGSTATION,
                        Modes.CARSHARINGSTATION,
                        Modes.CARRENTALCHECKIN,
                        Modes.FREEFLOATINGVEHICLECHECKIN -> {
                            // copy keeps every other field, so only distance changes; a non-zero
                            // distance is kept as is.
                            path.copy(distance = fetchDistanceFromPathOrAround(path, filteredPaths, index))
                        }

                        else -> {
                            path
                        }
                    }

                    is Transport.Poi -> when (transport.poi) {
                        // These paths take their distance from the surrounding paths when it is missing
                        Poi.KICKSCOOTERSTATION -> {
                            // Same distance fill-in as the station modes above, applied to the
                            // kick scooter station POI.
                            path.copy(distance = fetchDistanceFromPathOrAround(path, filteredPaths, index))
                        }
                    }

                    is Transport.Step -> {
                        path
                    }
                }
            }
            .toMutableList()
            .apply {
                // With a car rental check-in, the first car path of the journey is not displayed
                if (any { it.transport.innerEquals(Modes.CARRENTALCHECKIN) }) {
                    // Removes by equality an element taken from journey.paths; first throws
                    // NoSuchElementException when the journey has no CAR path, which propagates to
                    // mapJourneys and drops the journey.
                    remove(journey.paths.first { it.transport.innerEquals(Modes.CAR) })
                }

                // These paths are not displayed as steps
                removeAll(filter { path ->
                    when (val transport = path.transport) {
                        is Transport.Mode -> when (transport.mode) {
                            Modes.WALK,
                            Modes.WAITING,
                            Modes.VIASTEP,
                            Modes.SCOOTER,
                            Modes.BIKE,
                            Modes.KICKSCOOTER,
                            Modes.CARCHECKIN,
                            Modes.CARSTREETPARK,
                            Modes.RIDESHARINGCHECKIN,
                            Modes.RIDESHARINGCHECKOUT,
                            Modes.FREEFLOATINGVEHICLECHECKOUT,
                            Modes.FREEFLOATINGCAR
                            -> true // Return true to remove the element
                            else -> false
                        }

                        is Transport.Poi,
                        is Transport.Step -> false
                    }
                })
            }
            .let { displayedPaths ->
                displayedPaths.mapIndexedNotNull { index: Int, path: Journey.Path ->
                    try {
                        convertPaths(
                            journey,
                            displayedPaths.getOrNull(index),
                            path
                        )
                    } catch (exception: Exception) {
                        Timber.i(exception)
                        null
                    }
                }
            }
    }

    return finalPaths
}

/**
 * @return the path when it is a bike, personal bike, car or kick scooter path with a non-zero distance, null otherwise.
 */
private fun takeIfDistanceRequired(path: Journey.Path) = path.takeIf {
    when {
        it.transport.innerEquals(Modes.BIKE)
            || it.transport.innerEquals(Modes.PBIKE)
            || it.transport.innerEquals(Modes.CAR)
            || it.transport.innerEquals(Modes.KICKSCOOTER) -> {
            it.distance != 0.0
        }

        else -> false
    }
}

// When the path distance is 0, take the distance of the previous or next bike, car or kick scooter path, or 0.0.
private fun fetchDistanceFromPathOrAround(path: Journey.Path, filteredPaths: List<Journey.Path>, i: Int) =
    path.distance.takeIf { it != 0.0 } ?: run {
        // Example: a bike sharing station at index 1 with distance 0, a walk before it and a 1200
        // m bike after it: the walk is rejected by takeIfDistanceRequired, so the station gets
        // 1200.0. With no usable neighbour it gets 0.0.
        filteredPaths.getOrNull(i - 1)
            ?.let(::takeIfDistanceRequired)
            ?.distance ?: filteredPaths.getOrNull(i + 1)
            ?.let(::takeIfDistanceRequired)
            ?.distance
            ?: 0.0
    }

/**
 * First tries to build an operator step from oldPath's transport; if that transport is not an
 * operator or no operator is found, it classifies path as a taxi, ad, dynamic ad, line or default
 * step. A null return drops the step.
 */
@Suppress("MoveVariableDeclarationIntoWhen")
private fun convertPaths(
    journeyInfo: Journey,
    oldPath: Journey.Path?,
    path: Journey.Path
): JourneyItem.Result.Route.Step? {
    val transport: Transport? = oldPath?.transport
    // The operator phase is skipped when oldPath is null, going straight to the classification
    // below.
    if (oldPath != null && transport != null) {
        val isOperator = when (transport) {
            is Transport.Mode -> transport.mode in operatorModes
            is Transport.Poi -> transport.poi in operatorPois
            is Transport.Step -> false
        }

        // Each operator mode reads its operator from its own information object, so a missing
        // object gives a null operator and the path falls through to the second phase.
        val transportOperator = if (!isOperator) {
            null
        } else {
            when (transport) {
                is Transport.Mode -> {
                    when (transport.mode) {
                        Modes.BIKESHARINGSTATION -> oldPath.bikeSharingStation?.operator
                        Modes.CARRENTALCHECKIN -> oldPath.carRentalStation?.operator
                        Modes.FREEFLOATINGVEHICLECHECKOUT,
                        Modes.FREEFLOATINGVEHICLEINFORMATION -> oldPath.freeFloatingVehicleInformation?.operator
                        Modes.PRIVATETAXI -> oldPath.rideHailingInformation?.operator
                        Modes.VTC -> oldPath.vtcInformation?.operator
                        Modes.RIDESHARING -> oldPath.ridesharing?.operator
                        Modes.PARK -> oldPath.parking?.operator
                        else -> null
                    }
                }

                is Transport.Poi -> {
                    when (transport.poi) {
                        Poi.KICKSCOOTERSTATION -> oldPath.kickScooterStation?.operator
                        else -> null
                    }
                }

                is Transport.Step -> null
            }
        }

        // An operator step is built only when the operator is known
        if (transportOperator != null) {
            // A non-null operator implies the information object it came from was non-null, which
            // is what the !! accesses below rely on.
            return when (transport) {
                is Transport.Mode -> {
                    when (transport.mode) {
                        // Every operator step takes the journey's totalCost as its price, not a
                        // per-path cost.
                        Modes.PRIVATETAXI -> toResultOperator(
                            operator = transportOperator,
                            mode = Modes.PRIVATETAXI,
                            cost = journeyInfo.totalCost,
                            distance = oldPath.distance,
                            waitingTime = oldPath.rideHailingInformation!!.waitingTime
                        )

                        // VTC keeps its service name and seat count, so it gets the Vtc subtype
                        // instead of Base.
                        Modes.VTC -> oldPath.vtcInformation!!.run {
                            toVtcOperator(
                                operator = transportOperator,
                                cost = journeyInfo.totalCost,
                                serviceName = serviceName,
                                nbSeats = nbSeats,
                                waitingTime = waitingTime,
                                distance = oldPath.distance
                            )
                        }

                        // Ridesharing gets no waiting time or type name and always carries the
                        // RIDESHARING mode.
                        Modes.RIDESHARING -> toRidesharingOperator(
                            operator = transportOperator,
                            cost = journeyInfo.totalCost,
                            distance = oldPath.distance
                        )

                        // These three share one constructor call and keep their own mode.
                        Modes.BIKESHARINGSTATION,
                        Modes.CARRENTALCHECKIN,
                        Modes.PARK -> toResultOperator(transportOperator, transport.mode, journeyInfo.totalCost, oldPath.distance)

                        Modes.FREEFLOATINGVEHICLECHECKOUT,
                        Modes.FREEFLOATINGVEHICLEINFORMATION -> oldPath.freeFloatingVehicleInformation!!.run {
                            // Unlike the other operator branches, this distance comes from path,
                            // and typeName comes from getFreeFloatingTypeNameRes for the mode.
                            toResultOperator(transportOperator, mode, journeyInfo.totalCost, path.distance, typeName = getFreeFloatingTypeNameRes(mode))
                        }

                        else -> null
                    }
                }

                is Transport.Poi -> {
                    when (transport.poi) {
                        // The kick scooter station POI becomes an operator step carrying the
                        // KICKSCOOTER mode.
                        Poi.KICKSCOOTERSTATION -> toResultOperator(transportOperator, Modes.KICKSCOOTER, journeyInfo.totalCost, oldPath.distance)
                    }
                }

                is Transport.Step -> null
            }
        }
    }

    val vehicleJourney = path.vehicleJourney
    val line: Line? = vehicleJourney?.line
    val taxiRides = path.taxiRides
    val ridesharingAd = path.ridesharingAd

    // Branches are tried in order: a RIDESHARING path with a ridesharingAd becomes a RidesharingAd
    // step even in dynamic mode, and a public transport path without a line becomes a Default
    // step.
    return when {
        path.transport.innerEquals(Modes.PRIVATETAXI) && taxiRides != null -> {
            taxiRides.run {
                JourneyItem.Result.Route.Step.Taxi(
                    maxTime = maxTime,
                    minTime = minTime,
                    rides = rides.mapNotNull {
                        // Each ride is converted on its own, so one ride that fails is logged and
                        // skipped while the others are kept.
                        try {
                            JourneyItem.Result.Route.Step.Taxi.Ride(
                                carDuration = it.carDuration,
                                driver = it.driver.run {
                                    JourneyItem.Result.Route.Step.Taxi.Driver(
                                        association = association,
                                        city = city,
                                        name = name,
                                        phoneNumber = phoneNumber
                                    )
                                },
                                waitDuration = it.waitDuration
                            )
                        } catch (exception: Exception) {
                            Timber.parser(Journey.Path.Taxi.Ride::class.simpleName ?: "Unknown", it, exception)
                            null
                        }
                    }
                )
            }
        }

        // A null ad id makes !! throw; the caller's catch logs it and drops only this step.
        ridesharingAd != null -> JourneyItem.Result.Route.Step.RidesharingAd(
            id = ridesharingAd.id!!,
            driverName = ridesharingAd.driverName,
            iconUri = ridesharingAd.iconUri
        )

        // Requires both the RIDESHARING mode and the dynamic mode id; the !! on id and iconUri
        // throw on missing data, which the caller catches.
        path.transport.innerEquals(Modes.RIDESHARING) && path.ridesharing?.ridesharingmode == RidesharingMode.DYNAMIC.modeId -> {
            path.ridesharing?.run {
                JourneyItem.Result.Route.Step.DynamicAd(
                    id!!,
                    driverName,
                    iconUri!!,
                    departureDate,
                    fromId,
                    toId
                )
            }
        }

        (path.transport as? Transport.Mode)?.mode in Modes.PUBLIC_TRANSPORT_MODES &&
            line != null -> {
            // Only Transport.Mode paths can match, because the safe cast yields null for POI and
            // Step transports. A missing textColor is replaced with the default, and the path's
            // disruptions are attached for the icon lookup.
            line.run {
                JourneyItem.Result.Route.Step.Line(
                    id = id,
                    number = sName,
                    color = color,
                    textColor = textColor ?: "FFFFFF", // default value
                    imageTimestamp = imageTimestamp,
                    imageName = imageName,
                    mode = mode,
                    modeImageName = modeImageName,
                    disruptions = path.disruptions
                )
            }
        }

        else -> {
            // The criterion is the journey's, parsed with the FASTEST fallback.
            JourneyItem.Result.Route.Step.Default(
                path.transport,
                path.distance,
                JourneyItem.Result.Route.Criterion.fromString(journeyInfo.criterion)
            )
        }
    }
}

/**
 * The color is the operator's primaryColor when set, otherwise the mode's color resource, and
 * networkPrimaryColor when the mode has none.
 */
private fun toResultOperator(
    operator: AppNetwork.Operator,
    mode: Modes,
    cost: Int?,
    distance: Double,
    waitingTime: Int? = null,
    typeName: Int? = null
) = JourneyItem.Result.Route.Step.Operator.Base(
    name = operator.name,
    colorResource = if (operator.primaryColor == null) ColorResource(mode.getColorRes() ?: R.color.networkPrimaryColor) else ColorResource(operator.primaryColor!!),
    iconUri = operator.logoUrl,
    mode = mode,
    price = cost,
    distance = distance,
    waitingTime = waitingTime,
    typeName = typeName
)

/**
 * Accepts a null operator, giving an empty name and icon and the mode color fallback; convertPaths
 * only calls it with a non-null one.
 */
private fun toRidesharingOperator(operator: AppNetwork.Operator?, cost: Int?, distance: Double): JourneyItem.Result.Route.Step.Operator.Base {
    return JourneyItem.Result.Route.Step.Operator.Base(
        name = operator?.name ?: "",
        colorResource = if (operator?.primaryColor == null) ColorResource(Modes.RIDESHARING.getColorRes() ?: R.color.networkPrimaryColor) else ColorResource(operator.primaryColor!!),
        iconUri = operator?.logoUrl ?: "",
        mode = Modes.RIDESHARING,
        price = cost,
        distance = distance,
        waitingTime = null,
        typeName = null
    )
}

/**
 * Same color fallback as toResultOperator, with the mode fixed to VTC.
 */
private fun toVtcOperator(
    operator: AppNetwork.Operator,
    cost: Int?,
    serviceName: String?,
    nbSeats: Int,
    waitingTime: Int,
    distance: Double
) = JourneyItem.Result.Route.Step.Operator.Vtc(
    name = operator.name,
    colorResource = if (operator.primaryColor == null) ColorResource(Modes.VTC.getColorRes() ?: R.color.networkPrimaryColor) else ColorResource(operator.primaryColor!!),
    iconUri = operator.logoUrl,
    mode = Modes.VTC,
    price = cost,
    distance = distance,
    waitingTime = waitingTime,
    serviceName = serviceName,
    nbSeats = nbSeats
)
