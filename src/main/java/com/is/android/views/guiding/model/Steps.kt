/*
 * Turns a journey's raw steps into guiding steps and route points, and decides whether the journey
 * can be guided. getGuidingSteps and getGuidingPoints both pass each non-null step through
 * toGuidingStep. getGuidingSteps then splits public transport and on-demand steps into paired
 * entries. The has*Guiding checks pair the journey type with a per-mode flag that Parameters reads
 * for the given Context.
 */
package com.`is`.android.views.guiding.model

import android.content.Context

import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.JourneyType
import com.calberio.instantbase.model.trip.results.Indication
import com.calberio.instantbase.model.trip.results.step.BikeStep
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Parameters
import com.`is`.android.domain.trip.results.step.BikeParkStep
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.domain.trip.results.step.CarRentalStep
import com.`is`.android.domain.trip.results.step.CarStep
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleInformationStep
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleStep
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.domain.trip.results.step.ParkAndRideStep
import com.`is`.android.domain.trip.results.step.ParkStep
import com.`is`.android.domain.trip.results.step.TODStep
import com.`is`.android.domain.trip.results.step.ViaStep
import com.`is`.android.domain.trip.results.step.WaitingStep
import com.`is`.android.domain.trip.results.step.WalkStep
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams
import com.`is`.android.tools.MapTools

/**
 * Branches are tested in order and the first matching type wins. Any step type not listed, TODStep
 * among them, becomes a BasicStep, which getGuidingSteps inspects later.
 */
fun Step.toGuidingStep(): GuidingStep =
    when (this) {
        is PTStep -> GuidingStep.PublicTransport.Departure(
            ptStep = this
        )

        is CarStep -> GuidingStep.ExtendedInfo.Car(carStep = this)
        is ParkAndRideStep -> GuidingStep.VehicleParking.Park.ParkAndRide(parkAndRide = this)
        is ParkStep -> GuidingStep.VehicleParking.Park.Parking(parking = this)
        is WalkStep -> GuidingStep.Walk(walkStep = this)
        is WaitingStep -> GuidingStep.Waiting(step = this)
        is ViaStep -> GuidingStep.Via(step = this)
        is BikeStep -> GuidingStep.ExtendedInfo.Bike.SharedBike(sharedBikeStep = this)
        is BikeSharingStationStep -> GuidingStep.VehicleParking.BikeSharingStation(
            bikeSharingStationStep = this
        )

        is PrivateBikeStep -> GuidingStep.ExtendedInfo.Bike.PrivateBike(privateBikeStep = this)
        is FreeFloatingVehicleInformationStep -> GuidingStep.VehicleParking.FreeFloatingVehicleInfo(
            freeFloatingInfoStep = this
        )

        is FreeFloatingVehicleStep -> GuidingStep.FreeFloatingStep(step = this)
        is CarRentalStep -> GuidingStep.CarRental(step = this)
        is BikeParkStep -> GuidingStep.BikePark(step = this)
        else -> GuidingStep.BasicStep(step = this)
    }

/**
 * A null step list yields an empty result, and null entries are dropped before mapping. Example:
 * walk, PT, walk gives four guiding steps, because the PT step is expanded in place.
 */
fun Journey.getGuidingSteps(): List<GuidingStep> =
    (steps?.filterNotNull() ?: emptyList()).map { it.toGuidingStep() }.flatMap { step ->
        when {
            // Each public transport leg becomes two consecutive entries sharing the same ptStep: a
            // Departure followed by a Combined.
            step is GuidingStep.PublicTransport.Departure -> {
                listOf(
                    step.copy(ptStep = step.ptStep),
                    GuidingStep.PublicTransport.Combined(ptStep = step.ptStep)
                )
            }

            // Only a BasicStep in TOD mode whose wrapped step is a TODStep is split, and checking
            // step.step here is what makes the cast below hold.
            step is GuidingStep.BasicStep && step.mode == Modes.TOD && step.step is TODStep -> {
                val todStep = step.step as TODStep
                listOf(
                    GuidingStep.TOD.Departure(todStep),
                    GuidingStep.TOD.Arrival(todStep)
                )
            }

            else -> listOf(step)
        }
    }

/**
 * foldRight joins a step's route parts in their original order, so parts "ab" and "cd" give "ab" +
 * "cd" = "abcd". MapTools.decode then turns that string into points, which are appended step after
 * step.
 */
fun Journey.getGuidingPoints(): List<LatLng> = (steps?.filterNotNull() ?: emptyList()).map { it.toGuidingStep() }
    .flatMap { step ->
        // Steps without a route projection contribute no points
        step.routeProjection?.let { projection ->
            MapTools.decode(projection.foldRight("") { part, acc -> part + acc })
        } ?: emptyList()
    }

/**
 * The checks run left to right and stop at the first mode that holds. Each check needs both a
 * matching journey type and that mode's flag enabled in Parameters.
 */
fun Journey.hasGuiding(ctx: Context) =
    hasPTGuiding(ctx) || hasBikeGuiding(ctx) || hasCarGuiding(ctx)
            || hasWalkGuiding(ctx) || hasKickscooterGuiding(ctx)
            || hasScooterGuiding(ctx) || hasVtcGuiding(ctx)
            || hasCarsharingGuiding(ctx)

fun Journey.hasPTGuiding(ctx: Context) =
    journeyType == JourneyType.PUBLIC_TRANSPORT
            && Parameters.hasPTGuiding(ctx)

fun Journey.hasBikeGuiding(ctx: Context) =
    JourneyType.BIKES.contains(journeyType) && Parameters.hasBikeGuiding(ctx)

fun Journey.hasWalkGuiding(ctx: Context) =
    journeyType == JourneyType.WALK && Parameters.hasWalkGuiding(ctx)

fun Journey.hasCarGuiding(ctx: Context) =
    JourneyType.isCarJourney(journeyType) && Parameters.hasCarGuiding(ctx)

fun Journey.hasScooterGuiding(ctx: Context) =
    journeyType == JourneyType.SCOOTER && Parameters.hasScooterGuiding(ctx)

fun Journey.hasVtcGuiding(ctx: Context) =
    journeyType == JourneyType.VTC && Parameters.hasVtcGuiding(ctx)

fun Journey.hasCarsharingGuiding(ctx: Context) =
    journeyType == JourneyType.CARRENTAL && Parameters.hasCarSharingGuiding(ctx)

fun Journey.hasKickscooterGuiding(ctx: Context) =
    journeyType == JourneyType.FREE_FLOATING_KICKSCOOTER && Parameters.hasKickScooterGuiding(ctx)

// Journey type 2 is a shared bike, 3 a private bike
fun Journey.nornetorBikeType() = when(journeyType) {
    // Private bikes and every type other than bike sharing map to REGULAR; only BIKESHARING yields
    // SHARED.
    JourneyType.PRIVATE_BIKE -> ItineraryParams.BikeType.REGULAR
    JourneyType.BIKESHARING -> ItineraryParams.BikeType.SHARED
    else -> ItineraryParams.BikeType.REGULAR
}

/**
 * Returns the indications of the path that matches the journey type; any other type yields an
 * empty list.
 */
fun Journey.nornetorInstructions(): List<Indication> = when (journeyType) {
    JourneyType.PRIVATE_BIKE -> pathPrivateBike.indications
    JourneyType.BIKESHARING -> pathSharedBike.indications
    JourneyType.FREE_FLOATING_KICKSCOOTER -> pathKickscooter.indications
    else -> emptyList()
}

/**
 * Latitude comes first and longitude second, and getFromToPairs keeps that order.
 */
fun Stop.toLocationPair(): Pair<Double, Double> = Pair(lat, lon)

/**
 * A shared-bike path's start and end take precedence over the journey's from and to. Each endpoint
 * missing in both falls back to (0.0, 0.0) on its own.
 */
fun Journey.getFromToPairs(): Pair<Pair<Double, Double>, Pair<Double, Double>> =
    (pathSharedBike?.start ?: from).let {
        it?.toLocationPair() ?: Pair(0.0,0.0)
    } to ((pathSharedBike?.end ?: to)?.toLocationPair() ?: Pair(0.0,0.0))

/**
 * Stops are collected in ride order: the start stop where the variant has one, then the
 * intermediate stops. to is appended last for every variant, including those the when ignores.
 */
fun GuidingStep.getAllGuidingStops(): List<Stop> =
    mutableListOf<Stop>().also { stops ->
        when (this) {
            is GuidingStep.PublicTransport.Simple -> {
                stops.add(from)
                stops.addAll(steps)
            }
            is GuidingStep.PublicTransport.Departure -> {
                stops.add(from)
            }
            is GuidingStep.PublicTransport.Combined -> {
                stops.addAll(steps)
            }
            is BikeSharingStationStep -> {
                stops.add(bikeSharingStation)
            }
            is FreeFloatingVehicleInformationStep -> stops.add(from)
            else -> {}
        }
        stops.add(to)
    }

/**
 * Simple counts its from and to around the intermediate stops, so three intermediate stops give 5.
 * Every other variant adds one stop to its steps, which for Combined matches its steps plus to.
 */
fun GuidingStep.PublicTransport.getAllStopsCounts() =
    if (this is GuidingStep.PublicTransport.Simple) steps.size + 2 else steps.size + 1
