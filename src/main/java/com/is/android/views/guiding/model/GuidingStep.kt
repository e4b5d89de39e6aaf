/*
 * Wraps trip-result steps in a closed hierarchy of guiding variants, each holding its underlying
 * step and exposing the step fields that variant needs. Every variant hands its step to the root
 * constructor, so from, to, routeProjection and mode always read through to that step. The
 * guidingStatus is mutable per instance: ExtendedInfo variants start it at STOPPED, all others at
 * UNAVAILABLE. VehicleParking variants compute their position once at construction, with each
 * shown subclass choosing its own source.
 */
package com.`is`.android.views.guiding.model

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface
import com.calberio.instantbase.model.trip.results.step.BikeStep
import com.calberio.instantbase.model.trip.results.step.ExtendedInfoStep
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLng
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

/**
 * Sealed, so a when over GuidingStep can be exhaustive; guidingStatus is a var so the status can
 * change after wrapping without building a new instance.
 */
sealed class GuidingStep(open val step: Step, var guidingStatus: NavigationStatus = NavigationStatus.UNAVAILABLE) {

    val from get() = step.from
    val to get()= step.to
    val routeProjection get() = step.routeProjection
    val mode get() = step.mode

    /**
     * As in every data subclass here, guidingStatus is not a primary-constructor property, so
     * equals, hashCode and copy ignore it and copy() resets it to the default.
     */
    data class BasicStep(override val step: Step) : GuidingStep(step)

    data class Walk(val walkStep: WalkStep) : GuidingStep(walkStep) {
        val fromStop get() = walkStep.fromStop
        val toStop get() = walkStep.toStop
    }

    data class FreeFloatingStep(override val step: FreeFloatingVehicleStep): GuidingStep(step)

    sealed class PublicTransport(open val ptStep: PTStep): GuidingStep(ptStep) {
        /**
         * Open so Combined can override it: Departure and Simple keep 1, Combined uses 0.
         */
        open val offset = 1
        val lastStop get()= ptStep.toStop
        val line get()= ptStep.line
        val steps get()= ptStep.steps

        /**
         * Adds the boarding station and its schedules, both read from ptStep.from at each access.
         */
        data class Departure(override val ptStep: PTStep): PublicTransport(ptStep) {
            val station get()= ptStep.from
            val schedules get()= ptStep.from.schedules
        }

        data class Simple(override val ptStep: PTStep): PublicTransport(ptStep)

        data class Combined(override val ptStep: PTStep): PublicTransport(ptStep) {
            override val offset = 0
        }
    }

    data class Waiting(override val step: WaitingStep): GuidingStep(step)

    data class Via(override val step: ViaStep): GuidingStep(step)

    data class CarRental(override val step: CarRentalStep): GuidingStep(step)

    data class BikePark(override val step: BikeParkStep): GuidingStep(step)

    /**
     * The STOPPED default is passed down unchanged, because Bike and Car subclasses never supply
     * their own status.
     */
    sealed class ExtendedInfo(val extendedInfoStep: ExtendedInfoStep, guidingStatus: NavigationStatus = NavigationStatus.STOPPED): GuidingStep(extendedInfoStep, guidingStatus) {
        sealed class Bike(step: ExtendedInfoStep, guidingStatus: NavigationStatus = NavigationStatus.STOPPED): ExtendedInfo(step, guidingStatus) {
            data class SharedBike(val sharedBikeStep: BikeStep): Bike(sharedBikeStep)
            data class PrivateBike(val privateBikeStep: PrivateBikeStep): Bike(privateBikeStep)
        }

        data class Car(val carStep: CarStep): ExtendedInfo(carStep)
    }

    sealed class TOD(override val step: TODStep): GuidingStep(step) {
        data class Departure(override val step: TODStep): TOD(step)
        data class Arrival(override val step: TODStep): TOD(step)
    }

    sealed class VehicleParking(step: Step): GuidingStep(step) {
        /**
         * Unchecked cast: building a VehicleParking from a step that does not implement
         * TimelineStepInterface throws ClassCastException.
         */
        val timelineStepdInterface = step as TimelineStepInterface
        val timelineTitle = step.timelineTitle?.toString()
        val stand = step.stand
        // Falls back to (0, 0) when the step has no stand position
        open val position = step.stand?.position?.toModel() ?: LatLng(0.0, 0.0)

        data class FreeFloatingVehicleInfo(val freeFloatingInfoStep: FreeFloatingVehicleInformationStep): VehicleParking(freeFloatingInfoStep) {
            // Uses the step's from position instead of the stand, so this value does not depend on
            // a stand being present.
            override val position = freeFloatingInfoStep.from.position.toModel()

            val freeFloatingInfo = freeFloatingInfoStep.freeFloatingVehicleInformation
        }

        sealed class Park(val park: ParkStep): VehicleParking(park) {
            /**
             * Reads the position of the park itself, for both Parking and ParkAndRide.
             */
            override val position= park.park.position.toModel()
            data class Parking(val parking: ParkStep): Park(parking)
            data class ParkAndRide(val parkAndRide: ParkAndRideStep): Park(parkAndRide)
        }

        data class BikeSharingStation(val bikeSharingStationStep: BikeSharingStationStep): VehicleParking(bikeSharingStationStep) {
            /**
             * Read once at construction; reassigning this var later changes only this wrapper, not
             * the station's field.
             */
            var guidingRoadMapStatus = bikeSharingStationStep.bikeSharingStation.guidingRoadMapStatus
            /**
             * Position comes from the sharing station rather than the stand, so the (0, 0)
             * fallback above is not reached here.
             */
            override val position= bikeSharingStationStep.bikeSharingStation.position.toModel()
            val accessType = bikeSharingStationStep.bikeSharingStation.accessType
        }
    }
}
