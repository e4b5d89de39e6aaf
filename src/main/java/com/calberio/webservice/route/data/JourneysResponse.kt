package com.calberio.webservice.route.data

import android.util.Log
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.journey.JourneyError
import com.calberio.model.core.data.journey.JourneyGroup
import com.calberio.model.core.data.journey.JourneyGroupsContainer
import com.calberio.model.core.data.journey.JourneysContainer
import com.calberio.model.core.data.network.AppNetwork.Operator
import com.calberio.model.core.data.transport.Code
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport
import com.calberio.webservice.core.data.toCommercialModeIconName
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.calberio.webservice.core.data.toStopPoint
import com.calberio.webservice.core.data.msp.toOperatorModel
import com.`is`.android.sharedextensions.setNullIfBlank
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal const val ISO_8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"

internal const val JOURNEY_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

internal const val JOURNEYS_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm"

/**
 * SimpleDateFormat is built on each call because it is not thread-safe. Parsing uses the device
 * default locale, and unparseable input throws ParseException rather than returning null.
 */
internal fun String.formatDateTime(pattern: String = ISO_8601_PATTERN): Date {
    return SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
}

fun JourneysResponse.toGroupsContainer(brands: Map<String, Operator>): JourneyGroupsContainer {
    // tryMapNotNull is applied to both lists, so an error or group whose conversion throws on a
    // `!!` is left out instead of failing the whole response.
    return JourneyGroupsContainer(errors = errors.tryMapNotNull { it.toError() }, groups = groups.tryMapNotNull { it.toGroup(brands) })
}

private fun JourneysResponse.Group.toGroup(brands: Map<String, Operator>): JourneyGroup {
    return JourneyGroup(
        name = name,
        isDisplay = display ?: false,
        errors = errors.tryMapNotNull { it.toError() },
        journeysContainer = results.toJourneysContainer(brands)
    )
}

private fun JourneysResponse.Group.ResultJourney.toJourneysContainer(brands: Map<String, Operator>)
: JourneysContainer {
    return JourneysContainer(
        id = journeysId!!,
        nextTime = nextStartDateIso8601?.formatDateTime() ?: nextStartDate?.formatDateTime(JOURNEYS_DATE_PATTERN),
        previousTime = previousArrivalDateIso8601?.formatDateTime() ?: previousArrivalDate?.formatDateTime(JOURNEYS_DATE_PATTERN),
        from = from!!.toStopPoint(),
        to = to!!.toStopPoint(),
        journeys = journeys.tryMapNotNull { it.toJourney(brands) }
    )
}

private fun JourneysResponse.Error.toError() = JourneyError(category = type!!, name = code!!, message = message!!)

fun JourneysResponse.Group.ResultJourney.Journey.toJourney(brands: Map<String, Operator>): Journey {
    return Journey(
        id = id!!,
        origin = origin!!,
        startDate = realStartDateTimeIso8601?.formatDateTime() ?: realstartdatetime!!.formatDateTime(JOURNEY_DATE_PATTERN),
        arrivalDate = arrivalDateTimeIso8601?.formatDateTime() ?: arrivaldatetime!!.formatDateTime(JOURNEY_DATE_PATTERN),
        duration = totaltime!!,
        walkDuration = totaltimewalker!!,
        walkDistance = totaldistancewalker!!,
        co2 = co2!!,
        carco2 = carco2!!,
        carDistance = carPrice,
        changesCount = changescount!!,
        criteria = criterion!!,
        score = Journey.Score(ratingValue = score!!.value!!),
        paths = paths.tryMapNotNull { path ->
            val journey = path.vehiclejourney
            Journey.Path(
                origin = path.origin!!,
                transport = Transport.from(path.mode!!)!!,
                startDate = path.startDateTimeIso8601?.formatDateTime() ?: path.startdatetime!!.formatDateTime(JOURNEY_DATE_PATTERN),
                arrivalDate = path.arrivalDateTimeIso8601?.formatDateTime() ?: path.arrivaldatetime!!.formatDateTime(JOURNEY_DATE_PATTERN),
                startWalkDistance = path.start!!.toStopPoint(),
                endWalkDistance = path.end!!.toStopPoint(),
                waitDuration = path.waittime!!,
                duration = path.duration!!,
                commuteTime = path.commutetime!!,
                distance = path.distance!!,
                score = Journey.Score(ratingValue = path.score!!.value!!),
                indications = path.indications
                    .tryMapNotNull {
                        // A missing instruction or icon becomes an empty string. Distance,
                        // duration and start coordinates are still required for each indication.
                        val instruction = it.instruction.orEmpty()
                        val icon = it.icon.orEmpty()
                        Journey.Path.Indication(
                            distance = it.distance!!,
                            duration = it.duration!!,
                            coordinates = LatLng(
                                latitude = it.latStart!!,
                                longitude = it.lonStart!!
                            ),
                            instruction = instruction,
                            icon = icon
                        )
                    },
                shapes = path.shapes.orEmpty(),
                vehicleJourney = journey?.let {
                    // Once a vehicle journey is present its line is mandatory. A missing line, id,
                    // sName, operatorId or mode throws and drops the path.
                    val line = journey.line!!
                    Journey.Path.VehicleJourney(
                        id = journey.id,
                        destinationDisplay = journey.destinationdisplay,
                        vehicleType = journey.direction,
                        line = Line(
                            id = line.id!!,
                            lName = line.lName,
                            sName = line.sName!!,
                            backgroundColor = line.color ?: journey.color ?: "000000",
                            operator = line.operatorId!!,
                            scheduleSearchModes = line.scheduleSearchModes,
                            favoriteModes = line.favoriteModes,
                            modes = Modes.fromEnumNullable(line.mode!!)!!,
                            iconName = line.commercialMode?.toCommercialModeIconName(),
                            codes = line.codes
                                .tryMapNotNull { code ->
                                    Code(
                                        category = code.type!!,
                                        value = code.value!!
                                    )
                                },
                            imageTimestamp = line.imageTimestamp,
                            imageName = line.imageName,
                            hasTwitter = line.hasTwitter ?: false,
                            textColor = line.textColor ?: journey.textColor
                        )
                    )
                },
                freeFloatingVehicle = path.freeFloatingVehicleInformation?.run {
                    Journey.Path.FreeFloatingVehicleInformation(
                        id = id!!,
                        mode = Modes.fromEnumNullable(mode)!!,
                        name = name,
                        operator = brands[operatorId]!!
                    )
                },
                freeFloatingVehicleCheckIn = path.freeFloatingVehicleInformationCheckIn?.run {
                    Journey.Path.FreeFloatingVehicleInformation(
                        id = id!!,
                        mode = Modes.fromEnumNullable(mode)!!,
                        name = name,
                        operator = brands[operatorId]!!
                    )
                },
                rideHailingInformation = path.rideHailingInformation?.run {
                    Journey.Path.RideHailingInformation(
                        id = id,
                        serviceName = serviceName,
                        waitingTime = waitingTime,

                        brand = fleetInfo?.toOperatorModel() ?: brands[operatorId]
                    )
                },
                vtcInformation = path.vtcInformation?.run {
                    Journey.Path.VtcInformation(
                        serviceName = serviceName,
                        waitingTime = waitingTime,
                        bookingLink = bookingLink,
                        nbSeats = nbSeats,
                        brand = brands[operatorId]
                    )
                },
                carRental = path.carrental?.run {
                    // A car rental without an id maps to null. Once an id is present, brand, model
                    // and category are required.
                    id?.let {
                        Journey.Path.CarRental(
                            id = it,
                            manufacturer = brand!!,
                            model = model!!,
                            category = category!!,
                            operator = brands[operatorId],
                            limitStartTime = limitStartTime
                        )
                    }
                },
                carRentalStation = path.carRentalStation?.run {
                    Journey.Path.CarRentalStation(
                        id = id,
                        operator = brands[operatorId]
                    )
                },
                bikeSharingStation = path.bikesharingstation?.run {
                    Journey.Path.BikeSharingStation(
                        id = id,
                        stationName = name,
                        operator = brands[operatorId],
                        chance = chance?.run {
                            Journey.Path.BikeSharingStationChance(
                                date = date,
                                bikes = bikes,
                                stands = stands,
                                origin = origin
                            )
                        }
                    )
                },
                kickScooterStation = path.kickScooterStation?.run {
                    Journey.Path.KickScooterStation(
                        id = id,
                        stationName = name,
                        operator = brands[operatorId]
                    )
                },
                carPoolingJourney = if (!path.userjourneys.isNullOrEmpty()) {
                    // Only the first ride-sharing user journey is mapped. Any further entries in
                    // userjourneys are dropped, and an empty or null list yields no carpooling
                    // journey.
                    val userJourney = path.userjourneys[0]
                    Journey.Path.Ridesharing(
                        id = userJourney.id,
                        seats = userJourney.vehicle.availableSeats,
                        price = userJourney.vehicle.placesAvailability,
                        summaryCode = path.origin,
                        brand = brands[ridesharingOperator],
                        alias = userJourney.user.alias,
                        profilPictureUrl = userJourney.user.imageUrl,
                        modeType = userJourney.ridesharingmode,
                        date = userJourney.departure,
                        from = userJourney.from.addressId,
                        to = userJourney.to.addressId
                    )
                } else {
                    null
                },
                carPoolingAd = path.ridesharingads.firstOrNull()?.run {
                    Journey.Path.RidesharingAd(
                        id = id,
                        alias = user?.alias!!,
                        profilPictureUrl = user!!.imageUrl
                    )
                },
                rideSharingPark = try {
                    // The try exists because every `!!` below throws on a partial park payload.
                    // Catching here drops only the ride-sharing park and keeps the rest of the
                    // path. Removing it would let one incomplete park fail the whole path mapping.
                    path.rideSharingPark?.run {
                        Journey.Path.RideSharingParkWrapper(
                            access = access!!,
                            carPath = carPath!!.run {
                                Journey.Path.RideSharingParkWrapper.CarPath(
                                    mode = Modes.fromEnumNullable(mode)!!,
                                    shape = shape!!,
                                    origin = origin!!
                                )
                            },
                            park = rideSharingPark!!.run {
                                Journey.Path.RideSharingParkWrapper.RideSharingPark(
                                    id = id!!,
                                    operator = operatorId,
                                    name = name!!,
                                    lat = lat!!,
                                    lon = lon!!,
                                    capacity = capacity ?: -1,
                                    city = city.orEmpty(),
                                    actions = actions.toPlaceTypeAction()
                                )
                            }
                        )
                    }
                } catch (ex: Throwable) {
                    // Any failure inside the park mapping is logged at debug level and leads to a
                    // null park.
                    Log.d("JourneysRes", "Could not convert into a ride sharing park, missing info")
                    null
                },
                parking = path.parking?.run {
                    Journey.Path.Parking(
                        id = id,
                        operator = brands[parkingChild.operatorId],
                    )
                },
                // A cost of -1 means the cost is unknown
                cost = if (path.cost != -1) path.cost else null,
                disruptions = path.disruptions?.tryMapNotNull {
                    Journey.Path.Disruption(
                        id = it.id,
                        category = it.category,
                        criticity = it.criticity,
                        title = it.title!!,
                        message = it.message!!
                    )
                },
                taxiInformation = path.taxiRides?.let {
                    Journey.Path.Taxi(
                        minTime = it.minTime,
                        maxTime = it.maxTime,
                        rides = it.rides.tryMapNotNull {
                            Journey.Path.Taxi.Ride(
                                waitDuration = it.waitDuration,
                                carDuration = it.carDuration,
                                driver = Journey.Path.Taxi.Driver(
                                    name = it.driver.name,
                                    association = it.driver.association,
                                    city = it.driver.city,
                                    phoneNumber = it.driver.phoneNumber
                                )
                            )
                        }
                    )
                }
            )
        },
        totalcost = totalcost!!,
        fareAvailability = fareAvailability?.let { Journey.FareAvailability.valueOf(it) },
        fareInformations = fareinformations.tryMapNotNull { fareInformation ->
            fareInformation.attemptTakeTicket()?.let {
                Journey.FareInformation(
                    name = it.name.setNullIfBlank()!!,
                    cost = it.cost!!,
                    currency = it.currency ?: "EUR",
                    isTransitPass = it.isTransitPass ?: false,
                    actions = it.actions.toPlaceTypeAction()
                )
            }
        },
        pricing = runCatching {
            pricing?.let {
                Journey.Pricing(
                    totalCost = it.totalcost!!,
                    currency = it.currency ?: "EUR",
                    fareAvailability = it.fareAvailability?.let { name -> Journey.FareAvailability.valueOf(name) },
                    fareInformations = it.fareinformations.tryMapNotNull { fareInformation ->
                        fareInformation.attemptTakeTicket()?.let {
                            Journey.FareInformation(
                                name = it.name!!,
                                cost = it.cost!!,
                                currency = it.currency ?: "EUR",
                                isTransitPass = it.isTransitPass ?: false,
                                actions = it.actions.toPlaceTypeAction()
                            )
                        }
                    },
                    pricingInformation = it.pricingInformation?.run {
                        Journey.PricingInformation(
                            title = title!!,
                            description = description!!,
                            link = link?.run {
                                Journey.PricingInformation.Link(
                                    url = url!!,
                                    label = label!!
                                )
                            }
                        )
                    },
                    fareSubscriptionCoverage = it.fareSubscriptionCoverage?.let { name -> Journey.FareSubscriptionCoverage.valueOf(name) },
                    fareLabels = it.fareLabels,
                    displayFareDetails = it.displayFareDetails
                )
            }
        }.getOrNull(),
        summaryCode = summaryCode
    )
}

private fun JourneysResponse.Group.ResultJourney.Journey.FareInformation.attemptTakeTicket(): JourneysResponse.Group.ResultJourney.Journey.FareInformation.FareInformationTicket? {
    // A ticket is kept only when its name is neither null nor blank and its cost is present. This
    // guarantees the `!!` on name and cost in the FareInformation builders do not throw for
    // tickets that pass. A null ticket is also skipped.
    return ticket.takeIf { it?.name?.setNullIfBlank() != null && it.cost != null }
        .also {
            // Logging happens only for rejected tickets. Accepted ones pass through silently.
            if (it == null) {
                Log.d("JourneyRes", "Skipped parsing fare information, name was blank/null or cost wasn't there")
            }
        }
}
