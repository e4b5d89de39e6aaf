/*
 * Converts parsed journey-search and KPI responses into the app's core journey model, keeping what
 * is usable and dropping what is not. Each journey in a result is converted separately. Within a
 * journey, the paths, fare informations, indications, line codes, disruptions and taxi rides each
 * go through their own try/catch, so one malformed item is reported through Timber.parser and left
 * out while the items beside it are kept. Required fields use !!, so a missing one throws and
 * removes the enclosing item at the nearest such catch. The brands map, keyed by operator id, is
 * passed down to find the operators for each path's mobility details.
 */
package com.calberio.webservice.route.data

import android.util.Log
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.journey.JourneysContainer
import com.calberio.model.core.data.journey.Kpi
import com.calberio.model.core.data.journey.KpiType
import com.calberio.model.core.data.journey.SubKpi
import com.calberio.model.core.data.journey.SubKpiType
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Code
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport
import com.calberio.webservice.core.data.CodeResponse
import com.calberio.webservice.core.data.msp.toOperatorModel
import com.calberio.webservice.core.data.toCommercialModeIconName
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.calberio.webservice.core.data.toStopPoint
import com.`is`.android.sharedextensions.setNullIfBlank
import java.io.IOException

/**
 * From and to are required, so a result missing either throws to the caller instead of being
 * filtered. Each date tries the ISO field first. Because the safe-call chain also yields null when
 * parsing returns null, the elvis falls back to the pattern-based field both when the ISO value is
 * absent and when it is present but unparsable.
 */
fun JourneysResponse.Group.ResultJourney.toJourneysReportContainer(brands: Map<String, AppNetwork.Operator>): JourneysContainer {
    return JourneysContainer(
        id = this.journeysId.orEmpty(),
        nextStartDate = this.nextStartDateIso8601?.formatDateTime()
            ?: this.nextStartDate?.formatDateTime(JOURNEYS_DATE_PATTERN),
        previousArrivalDate = this.previousArrivalDateIso8601?.formatDateTime()
            ?: this.previousArrivalDate?.formatDateTime(JOURNEYS_DATE_PATTERN),
        from = this.from!!.toStopPoint(),
        to = this.to!!.toStopPoint(),
        journeys = this.journeys.mapNotNull {
            // A journey that fails to convert is logged and dropped, so the container can hold
            // fewer journeys than the response, or none.
            try {
                it.toJourney(brands)
            } catch (e: Exception) {
                Timber.parser(
                    JourneysResponse.Group.ResultJourney.Journey::class.simpleName ?: "Unknown",
                    it,
                    e
                )
                null
            }
        },
    )
}

fun JourneysResponse.Group.ResultJourney.Journey.toJourneyReport(brands: Map<String, AppNetwork.Operator>): Journey {
    // Unlike the container dates, a present ISO date that parses to null throws through !! instead
    // of falling back, and with both fields absent the legacy !! throws. Id, origin, co2 and
    // carCo2 are required, while counts, times and costs default to 0. An unknown fareAvailability
    // name makes valueOf throw, and nothing here catches it. Pricing is wrapped in runCatching, so
    // any failure there only leaves pricing null.
    return Journey(
        id = this.id!!,
        origin = this.origin!!,
        startDatetime = this.realStartDateTimeIso8601?.let { it.formatDateTime()!! } ?: this.realstartdatetime!!.formatDateTime(JOURNEY_DATE_PATTERN)!!,
        arrivalDatetime = this.arrivalDateTimeIso8601?.let { it.formatDateTime()!! } ?: this.arrivaldatetime!!.formatDateTime(JOURNEY_DATE_PATTERN)!!,
        totalTime = this.totaltime ?: 0,
        totalTimeWalker = this.totaltimewalker ?: 0,
        totalDistanceWalker = this.totaldistancewalker ?: 0,
        co2 = this.co2!!,
        carCo2 = this.carco2!!,
        carPrice = this.carPrice,
        changesCount = this.changescount ?: 0,
        criterion = this.criterion.orEmpty(),
        score = Journey.Score(this.score?.value ?: 0),
        totalCost = this.totalcost ?: 0,
        paths = this.paths.mapNotNull {
            // Paths convert independently. For example, a path whose free-floating operator is
            // missing from brands throws inside toJourneyReportPart, and only that path is
            // dropped.
            try {
                it.toJourneyReportPart(brands)
            } catch (e: Exception) {
                Timber.parser(
                    JourneysResponse.Group.ResultJourney.Journey.Path::class.simpleName ?: "Unknown",
                    it,
                    e
                )
                null
            }
        },
        fareAvailability = this.fareAvailability?.let { Journey.FareAvailability.valueOf(it) },
        fareInformations = this.fareinformations.mapNotNull {
            // An entry lacking a ticket, name or cost throws in toJourneyFareInformation and is
            // skipped here.
            try {
                it.toJourneyFareInformation()
            } catch (e: Exception) {
                Timber.parser(
                    JourneysResponse.Group.ResultJourney.Journey.FareInformation::class.simpleName ?: "Unknown",
                    it,
                    e
                )
                null
            }
        },
        pricing = runCatching { this.pricing?.toJourneyPricing() }.getOrNull(),
        summaryCode = this.summaryCode
    )
}

/**
 * extensions
 */

private fun JourneysResponse.Group.ResultJourney.Journey.FareInformation.toJourneyFareInformation(): Journey.FareInformation {
    // The ticket must exist with a name and a cost. Currency defaults to "EUR" and isTransitPass
    // to false.
    return Journey.FareInformation(
        name = this.ticket?.name.setNullIfBlank()!!,
        cost = this.ticket?.cost!!,
        currency = this.ticket?.currency ?: "EUR",
        isTransitPass = this.ticket?.isTransitPass ?: false,
        actions = this.ticket!!.actions.toPlaceTypeAction(),
    )
}

/**
 * Mode, start, end, both dates and waittime are required, and Transport.from must return non-null.
 * Commute time, duration and score default to 0, distance to 0.0 and shapes to an empty list.
 * Optional details that fail without a local catch propagate and drop the whole path.
 */
private fun JourneysResponse.Group.ResultJourney.Journey.Path.toJourneyReportPart(brands: Map<String, AppNetwork.Operator>): Journey.Path = Journey.Path(
    transport = Transport.from(this.mode!!)!!,
    start = this.start!!.toStopPoint(),
    end = this.end!!.toStopPoint(),
    startDatetime = this.startDateTimeIso8601?.let { it.formatDateTime()!! } ?: this.startdatetime!!.formatDateTime(JOURNEY_DATE_PATTERN)!!,
    arrivalDatetime = this.arrivalDateTimeIso8601?.let { it.formatDateTime()!! } ?: this.arrivaldatetime!!.formatDateTime(JOURNEY_DATE_PATTERN)!!,
    waitTime = this.waittime!!,
    commuteTime = this.commutetime ?: 0,
    duration = this.duration ?: 0,
    distance = this.distance ?: 0.0,
    score = Journey.Score(this.score?.value ?: 0),
    indications = this.indications.mapNotNull {
        // An indication needs distance, duration and both start coordinates; instruction and icon
        // default to empty strings.
        try {
            Journey.Path.Indication(
                distance = it.distance!!,
                duration = it.duration!!,
                start = LatLng(it.latStart!!, it.lonStart!!),
                instruction = it.instruction.orEmpty(),
                icon = it.icon.orEmpty(),
            )
        } catch (e: Exception) {
            Timber.parser(
                JourneysResponse.Group.ResultJourney.Journey.Path.Indication::class.simpleName ?: "Unknown",
                it,
                e
            )
            null
        }
    },
    shapes = this.shapes ?: emptyList(),
    vehicleJourney = this.vehiclejourney?.let {

        // The line is required, with its operator id, id, short name and a mode that
        // Modes.fromEnumNullable resolves. A missing one throws out of this let and drops the
        // path. Colour falls back from the line's colour to the vehicle journey's colour, then to
        // "000000"; text colour has no default and may stay null.
        Journey.Path.VehicleJourney(
            id = it.id,
            line = Line(
                operatorId = it.line!!.operatorId!!,
                id = it.line!!.id!!,
                sName = it.line!!.sName!!,
                lName = it.line!!.lName,
                imageTimestamp = it.line!!.imageTimestamp,
                imageName = it.line!!.imageName,
                mode = Modes.fromEnumNullable(it.line!!.mode!!)!!,
                modeImageName = it.line!!.commercialMode?.toCommercialModeIconName(),
                color = it.line!!.color ?: it.color ?: "000000",
                textColor = it.line!!.textColor ?: it.textColor,
                scheduleSearchModes = it.line!!.scheduleSearchModes,
                favoriteModes = it.line!!.favoriteModes,
                codes = it.line!!.codes.mapNotNull { code ->
                    try {
                        // A code with a null type or value is logged under CodeResponse and
                        // skipped, keeping the rest of the line.
                        Code(
                            code.type!!,
                            code.value!!
                        )
                    } catch (e: Exception) {
                        Timber.parser(
                            CodeResponse::class.simpleName ?: "Unknown",
                            code,
                            e
                        )
                        null
                    }
                },
                hasTwitter = it.line!!.hasTwitter ?: false
            ),
            destinationDisplay = it.destinationdisplay,
            direction = it.direction
        )
    },
    freeFloatingVehicleInformation = this.freeFloatingVehicleInformation?.let {

        // Id, name, a resolvable mode and an operator present in brands are all required; any gap
        // throws and drops the path.
        Journey.Path.FreeFloatingVehicleInformation(
            id = it.id!!,
            mode = Modes.fromEnumNullable(it.mode)!!,
            name = it.name!!,
            operator = brands[it.operatorId]!!
        )
    },
    freeFloatingVehicleInformationCheckIn = this.freeFloatingVehicleInformationCheckIn?.let {

        // The check-in vehicle follows the same rules, including the required brands entry.
        Journey.Path.FreeFloatingVehicleInformation(
            id = it.id!!,
            mode = Modes.fromEnumNullable(it.mode)!!,
            name = it.name!!,
            operator = brands[it.operatorId]!!
        )
    },
    rideHailingInformation = this.rideHailingInformation?.let {

        // The operator comes from the fleet info when it is present, otherwise from brands, and
        // may end up null.
        Journey.Path.RideHailingInformation(
            id = it.id,
            waitingTime = it.waitingTime,
            serviceName = it.serviceName,
            operator = it.fleetInfo?.toOperatorModel() ?: brands[it.operatorId]
        )
    },
    vtcInformation = this.vtcInformation?.let {

        // An operator id missing from brands gives a null operator here instead of an error.
        Journey.Path.VtcInformation(
            operator = brands[it.operatorId],
            serviceName = it.serviceName,
            waitingTime = it.waitingTime,
            bookingLink = it.bookingLink,
            nbSeats = it.nbSeats
        )
    },
    carRental = this.carrental?.let {

        // The inner it shadows the rental and is the rental id, so the other rental fields are
        // read again through this.carrental. A rental without an id gives a null carRental. A
        // rental with an id but no category, brand or model throws and drops the path.
        it.id?.let {
            Journey.Path.CarRental(
                id = it,
                operator = brands[this.carrental?.operatorId],
                category = this.carrental!!.category!!,
                brand = this.carrental!!.brand!!,
                model = this.carrental!!.model!!,
                limitStartTime = this.carrental!!.limitStartTime
            )
        }
    },
    carRentalStation = this.carRentalStation?.let {

        // An unknown operator id leaves the operator null.
        Journey.Path.CarRentalStation(
            operator = brands[it.operatorId],
            id = it.id
        )
    },
    bikeSharingStation = this.bikesharingstation?.let {
        // Chance data is optional and copied field by field when present.
        Journey.Path.BikeSharingStation(
            id = it.id,
            name = it.name,
            operator = brands[it.operatorId],
            chances = it.chance?.let { chance ->
                Journey.Path.BikeSharingStationChance(
                    date = chance.date,
                    bikes = chance.bikes,
                    stands = chance.stands,
                    origin = chance.origin
                )
            }
        )
    },
    kickScooterStation = this.kickScooterStation?.let {

        // An unknown operator id leaves the operator null.
        Journey.Path.KickScooterStation(
            id = it.id,
            name = it.name,
            operator = brands[it.operatorId]
        )
    },
    parking = this.parking?.let {

        // The operator is looked up with the operator id of parkingChild.
        Journey.Path.Parking(
            operator = brands[it.parkingChild.operatorId],
            id = it.id
        )
    },
    ridesharing = this.userjourneys.takeUnless { it.isNullOrEmpty() }?.let {

        // takeUnless turns an empty list into null, so indexing only runs on a non-empty list.
        // Only the first user journey is used and any others are ignored. A missing driver alias
        // throws and drops the path.
        Journey.Path.Ridesharing(
            id = it[0].id,
            origin = this.origin.orEmpty(),
            operator = brands[this.ridesharingOperator],
            availableSeats = it[0].vehicle.availableSeats,
            placesAvailability = it[0].vehicle.placesAvailability,
            driverName = it[0].user.alias!!,
            iconUri = it[0].user.imageUrl,
            ridesharingmode = it[0].ridesharingmode,
            departureDate = it[0].departure,
            fromId = it[0].from.addressId,
            toId = it[0].to.addressId
        )
    },
    ridesharingAd = this.ridesharingads.firstOrNull()?.let {
        // A first ad without a user or alias is left out; a driver with no image keeps the ad.
        Journey.Path.RidesharingAd(id = it.id, driverName = it.user?.alias ?: return@let null, iconUri = it.user?.imageUrl.orEmpty())
    },
    rideSharingPark = runCatching {
        // Every !! below throws inside runCatching. For example, a park with no lat yields null
        // for this field instead of failing the path. An unknown capacity becomes -1 and a missing
        // city an empty string.
        val route = this.rideSharingPark?.let {
            Journey.Path.RideSharingParkWrapper(
                access = it.access!!,
                carPath = Journey.Path.RideSharingParkWrapper.CarPath(
                    mode = Modes.fromEnumNullable(it.carPath!!.mode)!!,
                    shape = it.carPath!!.shape!!,
                    origin = it.carPath!!.origin!!
                ),
                rideSharingPark = Journey.Path.RideSharingParkWrapper.RideSharingPark(
                    id = it.rideSharingPark!!.id!!,
                    name = it.rideSharingPark!!.name!!,
                    operatorId = it.rideSharingPark!!.operatorId,
                    capacity = it.rideSharingPark!!.capacity ?: -1,
                    city = it.rideSharingPark!!.city.orEmpty(),
                    lat = it.rideSharingPark!!.lat!!,
                    lon = it.rideSharingPark!!.lon!!,
                    actions = it.rideSharingPark!!.actions.toPlaceTypeAction()
                )
            )
        }
        // This is null when the response has no ride sharing park, which is also a success for
        // runCatching.
        route
    }.onFailure {
        // The failure is only logged at debug level; the rest of the path is kept.
        Log.d("JourneysRes", "Could not convert into a ride sharing park, missing info")
    }.getOrNull(),

    origin = this.origin.orEmpty(),
    // -1 means no cost is known
    cost = if (this.cost == -1) null else this.cost,

    disruptions = this.disruptions?.mapNotNull {
        // Disruptions stay null when the response field is null; entries missing a title or
        // message are skipped.
        try {
            Journey.Path.Disruption(
                id = it.id,
                title = it.title!!,
                message = it.message!!,
                category = it.category,
                criticity = it.criticity
            )
        } catch (e: Exception) {
            Timber.parser(
                JourneysResponse.Group.ResultJourney.Journey.Path.Disruption::class.simpleName ?: "Unknown",
                it,
                e
            )
            null
        }
    },

    taxiRides = this.taxiRides?.let { rides ->
        Journey.Path.Taxi(
            maxTime = rides.maxTime,
            minTime = rides.minTime,
            rides = rides.rides.mapNotNull { ride ->
                try {
                    // A failing ride is dropped, but the Taxi with its min and max times is still
                    // kept even if no ride converts.
                    Journey.Path.Taxi.Ride(
                        carDuration = ride.carDuration,
                        waitDuration = ride.waitDuration,
                        driver = Journey.Path.Taxi.Driver(
                            association = ride.driver.association,
                            name = ride.driver.name,
                            city = ride.driver.city,
                            phoneNumber = ride.driver.phoneNumber
                        )
                    )
                } catch (e: Exception) {
                    Timber.parser(
                        JourneysResponse.Group.ResultJourney.Journey.Path.Taxi.Ride::class.simpleName ?: "Unknown",
                        ride,
                        e
                    )
                    null
                }
            }
        )
    },
)

/**
 * Total cost is required. The currency is read from the first fare information's ticket even if
 * that entry later fails conversion, and defaults to "EUR".
 */
private fun JourneysResponse.Group.ResultJourney.Journey.PricingResponse.toJourneyPricing(): Journey.Pricing {
    return Journey.Pricing(
        totalCost = this.totalcost!!,
        currency = this.fareinformations.firstOrNull()?.ticket?.currency ?: "EUR",
        fareAvailability = this.fareAvailability?.let {
            // An unknown name throws here; the runCatching in toJourneyReport turns that into a
            // null pricing.
            Journey.FareAvailability.valueOf(it)
        },
        fareInformations = this.fareinformations.mapNotNull {
            try {
                it.toJourneyFareInformation()
            } catch (e: Exception) {
                Timber.parser(
                    JourneysResponse.Group.ResultJourney.Journey.FareInformation::class.simpleName ?: "Unknown",
                    it,
                    e
                )
                null
            }
        },
        pricingInformation = this.pricingInformation?.let {
            // Title and description are required. The link is optional, but when present it needs
            // both url and label. A gap throws out of this function, and the whole pricing becomes
            // null.
            Journey.PricingInformation(
                title = it.title!!,
                description = it.description!!,
                link = it.link?.let { L ->
                    Journey.PricingInformation.Link(
                        url = L.url!!,
                        label = L.label!!
                    )
                }
            )
        },
        fareSubscriptionCoverage = fareSubscriptionCoverage?.let {
            // Same valueOf rule: an unknown name throws and nulls the pricing.
            Journey.FareSubscriptionCoverage.valueOf(it)
        },
        fareLabels = fareLabels,
        displayFareDetails = displayFareDetails
    )
}
/**
 * Kpi
 */

private fun String.toKpiType(): KpiType {
    // Any other string throws IOException. For example, "KPI_TYPE_CAR_CO2" is a sub-KPI name and
    // is rejected here.
    return when (this) {
        "KPI_TYPE_NUMBER" -> KpiType.NUMBER
        "KPI_TYPE_COST" -> KpiType.COST
        "KPI_TYPE_CO2" -> KpiType.CO2
        else -> throw IOException()
    }
}

private fun String.toSubKpiType(): SubKpiType {
    // "KPI_TYPE_CAR_COST" maps to CAR_PRICE. Unknown names throw IOException, which toModel
    // catches per sub-KPI.
    return when (this) {
        "KPI_TYPE_CAR_CO2" -> SubKpiType.CAR_CO2
        "KPI_TYPE_CAR_COST" -> SubKpiType.CAR_PRICE
        else -> throw IOException()
    }
}

/**
 * Type, title, value and unit are required, and a bad main type throws to the caller uncaught.
 * Only the first sub-KPI that converts is kept. For example, sub-KPIs [unknown type,
 * "KPI_TYPE_CAR_CO2"] give CAR_CO2, and with none converting subKpi is null.
 */
fun KpiResponse.toModel(): Kpi {
    return Kpi(
        type = this.type!!.toKpiType(),
        title = this.title!!,
        value = this.value!!,
        unit = this.unit!!,
        subKpi = this.subKpi.mapNotNull {
            try {
                SubKpi(
                    type = it.type!!.toSubKpiType(),
                    value = it.value!!
                )
            } catch (e: Exception) {
                // A failed sub-KPI is logged under the KpiResponse name and skipped, so a later
                // one can still be chosen.
                Timber.parser(KpiResponse::class.simpleName ?: "Unknown", it, e)
                null
            }
        }.firstOrNull()
    )
}
