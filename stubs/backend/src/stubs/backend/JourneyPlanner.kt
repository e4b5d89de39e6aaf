/*
 * STAND-IN helper of BackendStandIn: the journey planner behind InstantCore's
 * networks/{id}/journeys/{mode} and journeys/flextime. It plans on the tiny network of
 * stubs/backend/data: walking to a stop near the origin, riding a line of timetables.json (its
 * departures from first/last/every, its running times from speedKmh and the distances between
 * stops), at most one change at a stop area, walking from a stop near the destination; or the
 * whole way on foot, by bike or by car; or by taxi (taxis.json: the drivers near the origin),
 * ride-hailing (ridehailing.json: the services, their waits and prices) or ridesharing
 * (ridesharing.json: the ads leaving near the origin for near the destination). The request's excluded modes, operators, lines and stops, walking
 * speed and distance, date (leave at / arrive by) and vias are applied; the answer is the
 * JourneysResponse JSON the app reads. Public transport also offers a ride on a shared bike, from
 * the station with a bike nearest the origin to the one with a free stand nearest the destination
 * (mobility.json); a ride on an on-demand (TOD) line carries its zone's booking (tod_zones.json);
 * a bike ride carries its elevation profile, from the spot heights of altitudes.json.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

internal class JourneyPlanner(
    private val stopPoints: List<JsonObject>,
    private val stopAreas: List<JsonObject>,
    private val lines: List<JsonObject>,
    private val timetables: List<JsonObject>,
    private val taxis: List<JsonObject>,
    private val rideHailing: List<JsonObject>,
    private val ridesharing: List<JsonObject>,
    private val places: List<JsonObject>,
    private val mobility: List<JsonObject>,
    private val todZones: List<JsonObject>,
    private val altitudes: List<JsonObject>,
    private val zone: ZoneId,
    private val currentDisruptions: () -> List<JsonObject>,
    private val stopPointJson: (JsonObject) -> JsonObject,
    private val lineJson: (JsonObject) -> JsonObject,
) {

    /** A place of the request: its id and position, named after the nearest stop when it is one, else as places.json names it. */
    private class Place(val id: String, val at: LatLon, val name: String)

    /** One leg of a journey: walking, cycling, driving, or a ride on a line of the timetables. */
    private class Leg(
        val mode: String, val from: Place, val to: Place, val start: ZonedDateTime, val end: ZonedDateTime,
        val metres: Int, val ride: Ride? = null, val extras: JsonObject = JsonObject(), val cost: Int = 0,
    )

    /** A ride: the direction's timetable, the stop points boarded and left, and its wait before. */
    private class Ride(val timetable: JsonObject, val board: JsonObject, val alight: JsonObject, val wait: Long)

    /** The answer to a journey request, or null when the request names no origin or destination. */
    fun plan(mode: String, request: JsonObject, now: ZonedDateTime): JsonObject? {
        val from = place(request.getAsJsonObject("from")) ?: return null
        val to = place(request.getAsJsonObject("to")) ?: return null
        val vias = request.getAsJsonArray("via")?.mapNotNull { v -> place(v.asJsonObject)?.let { it to (v.asJsonObject.int("minDuration") ?: 0) } }.orEmpty()
        val leaveAt = date(request.str("departureDateTime"))
        val arriveBy = date(request.str("arrivalDateTime"))
        val walkKmh = WALK_KMH[request.getAsJsonObject("walk")?.str("speed")] ?: WALK_KMH.getValue("1")
        val maxWalk = request.getAsJsonObject("walk")?.int("maxDistance")?.toDouble() ?: MAX_WALK
        val excludedModes = request.strings("excludedModes")
        val excludedOperators = request.strings("excludedOperatorsId")
        val evictedLines = request.getAsJsonArray("evictLines")?.mapNotNull { it.asJsonObject.id }.orEmpty().toSet()
        val evictedStops = request.getAsJsonArray("evictPoints")?.mapNotNull { it.asJsonObject.id }.orEmpty().toSet()

        if (distance(from.at, to.at) < SAME_PLACE && vias.isEmpty()) {
            return response(mode, from, to, emptyList(), errors = listOf(error("SAME_ORIGIN_DESTINATION", "The departure and the arrival are the same place.")))
        }
        val waypoints = listOf(from) + vias.map { it.first } + to
        val pauses = vias.map { it.second.toLong() }
        val start = leaveAt ?: arriveBy?.minusMinutes(SEARCH_BEFORE_ARRIVAL) ?: now

        val journeys: List<List<Leg>> = when (mode) {
            "WALK" -> listOfNotNull(direct("WALK", waypoints, pauses, start, walkKmh))
            "BIKE" -> listOfNotNull(direct("BIKE", waypoints, pauses, start, BIKE_KMH))
            "CAR" -> listOfNotNull(direct("CAR", waypoints, pauses, start, CAR_KMH))
            "PRIVATETAXI" -> listOfNotNull(taxi(from, to, start))
            "RIDEHAILING", "VTC" -> rideHailing.mapNotNull { hail(it, from, to, start) }.sortedBy { it.last().end }
            "RIDESHARING" -> ridesharing.mapNotNull { share(it, from, to, start) }.sortedBy { it.last().end }
            "TRANSPORT" -> {
                val usable = timetables.filter { tt ->
                    val line = lines.byId(tt.str("line"))
                    line != null && line.id !in evictedLines && line.str("mode") !in excludedModes && line.str("operatorId") !in excludedOperators
                }
                val allowed = { sp: JsonObject -> sp.id !in evictedStops && sp.str("stopArea") !in evictedStops }
                val bikeSharing = if ("BIKESHARING" in excludedModes || vias.isNotEmpty()) null else bikeSharing(from, to, start, walkKmh, maxWalk)
                (transport(waypoints, pauses, start, walkKmh, maxWalk, usable, allowed, spread = if (arriveBy != null) SEARCH_BEFORE_ARRIVAL else SPREAD) + listOfNotNull(bikeSharing))
                    .sortedBy { it.last().end }
            }
            else -> emptyList()
        }.let { found -> if (arriveBy != null) found.filter { !it.last().end.isAfter(arriveBy) }.takeLast(JOURNEYS) else found.take(JOURNEYS) }

        val errors = if (journeys.isEmpty()) listOf(error("NO_SOLUTION", "No journey was found for these places and this time.")) else emptyList()
        return response(mode, from, to, journeys, errors)
    }

    /**
     * The flextime of a trip leaving now: when a departure within the next half hour arrives no
     * later but spends fewer minutes on the way, the minutes saved and when to leave.
     */
    fun flextime(request: JsonObject, now: ZonedDateTime): JsonObject? {
        val from = request.getAsJsonObject("from")?.let { place(it, lat = "lat", lon = "lon") } ?: return null
        val to = request.getAsJsonObject("to")?.let { place(it, lat = "lat", lon = "lon") } ?: return null
        val candidates = transport(listOf(from, to), emptyList(), now, WALK_KMH.getValue("1"), MAX_WALK, timetables, { true }, spread = FLEXTIME_SPREAD)
        val first = candidates.firstOrNull() ?: return obj("savedTimeInMinutes" to 0)
        val firstMinutes = Duration.between(now, first.last().end).toMinutes()
        val later = candidates
            .filter { !it.first().start.isAfter(now.plusMinutes(FLEXTIME_WINDOW)) && !it.last().end.isAfter(first.last().end) }
            .minByOrNull { Duration.between(it.first().start, it.last().end) } ?: first
        val saved = firstMinutes - Duration.between(later.first().start, later.last().end).toMinutes()
        return obj("savedTimeInMinutes" to saved.toInt(), "suggestedTime" to later.first().start.format(OFFSET_TIME))
    }

    // ---- planning -----------------------------------------------------------------------------
    /** The whole way with one mode, through the vias (with their pauses). */
    private fun direct(mode: String, waypoints: List<Place>, pauses: List<Long>, start: ZonedDateTime, kmh: Double): List<Leg>? {
        var time = start
        return waypoints.zipWithNext().mapIndexed { i, (a, b) ->
            if (i > 0) time = time.plusMinutes(pauses[i - 1])
            val metres = (distance(a.at, b.at) * DETOUR).roundToInt()
            val extras = if (mode == "BIKE") obj("elevation" to elevation(a.at, b.at, metres)) else JsonObject()
            Leg(mode, a, b, time, time.plusSeconds(seconds(metres, kmh)), metres, extras = extras).also { time = it.end }
        }.takeIf { it.isNotEmpty() }
    }

    /**
     * A shared bike: walking to the open station with a bike nearest the origin, taking a bike
     * there, riding to another open station with a free stand nearest the destination, leaving it
     * there and walking on; null when no two such stations are within walking reach.
     */
    private fun bikeSharing(from: Place, to: Place, start: ZonedDateTime, walkKmh: Double, maxWalk: Double): List<Leg>? {
        val stations = mobility.filter { it.str("kind") == "bikeSharingStation" && it.str("status") == "OPEN" }
        val take = stations.filter { it.int("bikes")!! > 0 && distance(from.at, it.latLon()) <= maxWalk }
            .minByOrNull { distance(from.at, it.latLon()) } ?: return null
        val leave = stations.filter { it.id != take.id && it.int("stands")!! > 0 && distance(it.latLon(), to.at) <= maxWalk }
            .minByOrNull { distance(it.latLon(), to.at) } ?: return null
        val (takePlace, leavePlace) = stopPlace(take) to stopPlace(leave)
        val walkIn = walk(from, takePlace, start, walkKmh)
        val taken = walkIn?.end ?: start
        val metres = (distance(take.latLon(), leave.latLon()) * DETOUR).roundToInt()
        val ride = Leg("BIKESHARING", takePlace, leavePlace, taken, taken.plusSeconds(seconds(metres, BIKE_KMH)), metres)
        return listOfNotNull(walkIn, dock(take, "TO", taken), ride, dock(leave, "FROM", ride.end), walk(leavePlace, to, ride.end, walkKmh))
    }

    /** Taking a bike at a station ("TO") or leaving it there ("FROM"), with the station's counts. */
    private fun dock(station: JsonObject, access: String, at: ZonedDateTime) =
        Leg("BIKESHARINGSTATION", stopPlace(station), stopPlace(station), at, at, 0, extras = obj("bikesharingstation" to obj(
            "id" to station.id, "name" to station.str("name"), "lat" to station.dbl("lat"), "lon" to station.dbl("lon"), "access" to access,
            "operatorId" to station.str("operatorId"), "status" to station.str("status"), "bikes" to station.int("bikes"), "stands" to station.int("stands"))))

    /**
     * The altitude in metres of the way from [a] to [b] every [PROFILE_STEP] metres of its
     * [metres], each the spot heights' altitudes weighted by the inverse square of their distance;
     * with its start, end, lowest and highest altitudes and the metres climbed.
     */
    private fun elevation(a: LatLon, b: LatLon, metres: Int): JsonObject {
        fun altitude(at: LatLon): Double {
            val weights = altitudes.map { max(distance(at, it.latLon()), 1.0).let { d -> 1 / (d * d) } to it.dbl("altitude")!! }
            return weights.sumOf { (w, h) -> w * h } / weights.sumOf { it.first }
        }
        val steps = max(1, metres / PROFILE_STEP)
        val points = (0..steps).map { i ->
            val at = LatLon(a.lat + (b.lat - a.lat) * i / steps, a.lon + (b.lon - a.lon) * i / steps)
            Triple(metres * i / steps, altitude(at).roundToInt(), at)
        }
        val heights = points.map { it.second }
        return obj("start" to heights.first(), "end" to heights.last(), "min" to heights.min(), "max" to heights.max(),
            "positiveelevation" to heights.zipWithNext { h1, h2 -> max(0, h2 - h1) }.sum(), "origin" to ORIGIN,
            "details" to arr(points.map { (d, h, at) -> obj("distance" to d, "elevation" to h, "lat" to at.lat, "lon" to at.lon) }))
    }

    /** A taxi: the drivers within reach of the origin, each with its wait and the ride's length. */
    private fun taxi(from: Place, to: Place, start: ZonedDateTime): List<Leg>? {
        val metres = (distance(from.at, to.at) * DETOUR).roundToInt()
        val carSeconds = seconds(metres, CAR_KMH)
        val rides = taxis.map { it to seconds((distance(it.latLon(), from.at) * DETOUR).roundToInt(), CAR_KMH) }
            .filter { (driver, _) -> distance(driver.latLon(), from.at) <= TAXI_REACH }
            .sortedBy { it.second }.takeIf { it.isNotEmpty() } ?: return null
        val taxiRides = obj(
            "minTime" to (rides.first().second + carSeconds).toInt(), "maxTime" to (rides.last().second + carSeconds).toInt(),
            "rides" to arr(rides.map { (driver, wait) ->
                obj("waitDuration" to wait.toInt(), "carDuration" to carSeconds.toInt(), "driver" to obj("name" to driver.str("name"),
                    "association" to driver.str("association"), "city" to driver.str("city"), "phoneNumber" to driver.str("phoneNumber")))
            }),
        )
        val leave = start.plusSeconds(rides.first().second)
        return listOf(Leg("PRIVATETAXI", from, to, leave, leave.plusSeconds(carSeconds), metres, extras = obj("taxiRides" to taxiRides)))
    }

    /** A ride-hailing service: its wait, the car ride and its price by the kilometre. */
    private fun hail(service: JsonObject, from: Place, to: Place, start: ZonedDateTime): List<Leg>? {
        val metres = (distance(from.at, to.at) * DETOUR).roundToInt()
        val wait = service.int("waitMinutes")!!.toLong() * 60
        val leave = start.plusSeconds(wait)
        val vtc = obj("serviceName" to service.str("serviceName"), "waitingTime" to wait.toInt(), "nbSeats" to service.int("nbSeats"),
            "operatorId" to service.str("operatorId"))
        return listOf(Leg("VTC", from, to, leave, leave.plusSeconds(seconds(metres, CAR_KMH)), metres, extras = obj("vtcInformation" to vtc),
            cost = (metres / 1000.0 * service.int("centsPerKm")!!).roundToInt()))
    }

    /** A ridesharing ad leaving near the origin for near the destination, after the search's time. */
    private fun share(ad: JsonObject, from: Place, to: Place, start: ZonedDateTime): List<Leg>? {
        val adFrom = ad.getAsJsonObject("from").latLon()
        val adTo = ad.getAsJsonObject("to").latLon()
        if (distance(adFrom, from.at) > MAX_WALK || distance(adTo, to.at) > MAX_WALK) return null
        val time = LocalTime.parse(ad.str("departure"))
        val leave = generateSequence(start.toLocalDate().atTime(time).atZone(zone)) { it.plusDays(1) }.first { !it.isBefore(start) }
        val metres = (distance(adFrom, adTo) * DETOUR).roundToInt()
        val user = obj("alias" to ad.str("alias"), "imageUrl" to ad.str("imageUrl"))
        return listOf(Leg("RIDESHARING", from, to, leave, leave.plusSeconds(seconds(metres, CAR_KMH)), metres,
            extras = obj("ridesharingads" to arr(listOf(obj("id" to ad.id, "user" to user))))))
    }

    /**
     * Public transport journeys through the waypoints: for each of the next departures, the
     * earliest arrival at each waypoint in turn, riding one line or two with a change.
     */
    private fun transport(
        waypoints: List<Place>, pauses: List<Long>, start: ZonedDateTime, walkKmh: Double, maxWalk: Double,
        usable: List<JsonObject>, allowed: (JsonObject) -> Boolean, spread: Long = SPREAD,
    ): List<List<Leg>> {
        val journeys = mutableListOf<List<Leg>>()
        var leave = start
        val limit = start.plusMinutes(spread)
        while (journeys.size < MAX_CANDIDATES && !leave.isAfter(limit)) {
            var time = leave
            val legs = mutableListOf<Leg>()
            var sections = 0
            for ((i, pair) in waypoints.zipWithNext().withIndex()) {
                if (i > 0) time = time.plusMinutes(pauses[i - 1])
                val part = bestSection(pair.first, pair.second, time, walkKmh, maxWalk, usable, allowed) ?: break
                legs += part
                sections++
                time = part.last().end
            }
            val firstRide = legs.firstOrNull { it.ride != null }
            if (firstRide == null || sections < waypoints.size - 1) {
                leave = leave.plusMinutes(NO_RIDE_STEP)
                continue
            }
            journeys += arriveJustInTime(legs)
            // the next search leaves just late enough to miss this journey's first departure
            val walkIn = legs.first().takeIf { it.ride == null }?.let { Duration.between(it.start, it.end) } ?: Duration.ZERO
            leave = firstRide.start.minus(walkIn).plusMinutes(1)
        }
        return journeys.sortedBy { it.last().end }.distinctBy { it.first().start to it.last().end }
    }

    /** The walk to the first stop ends when the first ride leaves, rather than waiting at the stop. */
    private fun arriveJustInTime(legs: List<Leg>): List<Leg> {
        val walkIn = legs.first().takeIf { it.ride == null && legs.size > 1 && legs[1].ride != null } ?: return legs
        val duration = Duration.between(walkIn.start, walkIn.end)
        val departure = legs[1].start
        return listOf(Leg(walkIn.mode, walkIn.from, walkIn.to, departure.minus(duration), departure, walkIn.metres)) + legs.drop(1)
    }

    /** The earliest arrival from [from] to [to] leaving at [time]: a direct ride, or two rides with one change. */
    private fun bestSection(
        from: Place, to: Place, time: ZonedDateTime, walkKmh: Double, maxWalk: Double,
        usable: List<JsonObject>, allowed: (JsonObject) -> Boolean,
    ): List<Leg>? {
        val options = mutableListOf<List<Leg>>()
        val boarding = stopPoints.filter { allowed(it) && distance(from.at, it.latLon()) <= maxWalk }
        val alighting = stopPoints.filter { allowed(it) && distance(it.latLon(), to.at) <= maxWalk }
        for (board in boarding) {
            val walkIn = walk(from, stopPlace(board), time, walkKmh)
            val ready = walkIn?.end ?: time
            for (tt in usable) {
                val ride = ride(tt, board, ready, allowed) ?: continue
                for ((alight, rideEnd) in ride) {
                    if (alight in alighting) {
                        options += listOfNotNull(walkIn, rideLeg(tt, board, alight, ready, rideEnd), walk(stopPlace(alight), to, rideEnd.second, walkKmh))
                    }
                    // one change: the next line leaves from the same stop area
                    for (change in stopPoints.filter { allowed(it) && it.str("stopArea") == alight.str("stopArea") }) {
                        val changed = rideEnd.second.plusMinutes(CHANGE_MINUTES)
                        for (tt2 in usable) {
                            if (tt2.str("line") == tt.str("line")) continue
                            val second = ride(tt2, change, changed, allowed) ?: continue
                            for ((last, secondEnd) in second) {
                                if (last !in alighting) continue
                                options += listOfNotNull(
                                    walkIn, rideLeg(tt, board, alight, ready, rideEnd),
                                    rideLeg(tt2, change, last, changed, secondEnd), walk(stopPlace(last), to, secondEnd.second, walkKmh),
                                )
                            }
                        }
                    }
                }
            }
        }
        return options.minWithOrNull(compareBy<List<Leg>>({ it.last().end }, { it.count { l -> l.ride != null } }, { -it.first { l -> l.ride != null }.start.toEpochSecond() }))
    }

    /**
     * The next departure of this direction from [board] at or after [earliest], with, for each
     * later allowed stop, its departure and arrival times.
     */
    private fun ride(tt: JsonObject, board: JsonObject, earliest: ZonedDateTime, allowed: (JsonObject) -> Boolean): List<Pair<JsonObject, Pair<ZonedDateTime, ZonedDateTime>>>? {
        val stops = tt.getAsJsonArray("stopPoints").map { stopPoints.byId(it.asString)!! }
        val index = stops.dropLast(1).indexOfFirst { it.id == board.id }.takeIf { it >= 0 } ?: return null
        val offsets = offsets(tt, stops)
        val first = LocalTime.parse(tt.str("first"))
        val last = LocalTime.parse(tt.str("last"))
        val every = tt.int("every")!!.toLong()
        val departure = (0L..1L).asSequence().flatMap { d ->
            val day = earliest.toLocalDate().plusDays(d)
            generateSequence(day.atTime(first).atZone(zone)) { it.plusMinutes(every) }
                .takeWhile { !it.isAfter(day.atTime(last).atZone(zone)) }
        }.map { it to it.plusMinutes(offsets[index]) }.firstOrNull { !it.second.isBefore(earliest) } ?: return null
        return (index + 1 until stops.size).filter { allowed(stops[it]) }.map { j ->
            stops[j] to (departure.second to departure.first.plusMinutes(offsets[j]))
        }
    }

    /** Minutes from the direction's first stop to each of its stops, as in the next departures. */
    private fun offsets(tt: JsonObject, stops: List<JsonObject>): List<Long> {
        val metresPerMinute = tt.dbl("speedKmh")!! * 1000 / 60
        var minutes = 0L
        return stops.mapIndexed { i, sp ->
            if (i > 0) minutes += max(1, ceil(distance(stops[i - 1].latLon(), sp.latLon()) / metresPerMinute).toInt())
            minutes
        }
    }

    private fun rideLeg(tt: JsonObject, board: JsonObject, alight: JsonObject, ready: ZonedDateTime, times: Pair<ZonedDateTime, ZonedDateTime>): Leg {
        val metres = (distance(board.latLon(), alight.latLon())).roundToInt()
        val line = lines.byId(tt.str("line"))!!
        return Leg(line.str("mode")!!, stopPlace(board), stopPlace(alight), times.first, times.second, metres,
            Ride(tt, board, alight, Duration.between(ready, times.first).seconds))
    }

    /** No walk at all when both ends are the same place (the origin is the stop). */
    private fun walk(a: Place, b: Place, start: ZonedDateTime, kmh: Double): Leg? {
        if (distance(a.at, b.at) < SAME_PLACE) return null
        val metres = (distance(a.at, b.at) * DETOUR).roundToInt()
        return Leg("WALK", a, b, start, start.plusSeconds(seconds(metres, kmh)), metres)
    }

    private fun seconds(metres: Int, kmh: Double) = (metres / (kmh / 3.6)).roundToInt().toLong()

    private fun stopPlace(sp: JsonObject) = Place(sp.id!!, sp.latLon(), sp.str("name")!!)

    private fun place(o: JsonObject?, lat: String = "latitude", lon: String = "longitude"): Place? {
        o ?: return null
        val at = LatLon(o.dbl(lat) ?: return null, o.dbl(lon) ?: return null)
        val near = (stopAreas + stopPoints).minByOrNull { distance(at, it.latLon()) }?.takeIf { distance(at, it.latLon()) < SAME_PLACE }
        return Place(o.str("id") ?: "ADDRESS|${at.lat},${at.lon}", at, near?.str("name") ?: places.byId(o.str("id"))?.str("name") ?: o.str("id") ?: "")
    }

    // ---- the answer -----------------------------------------------------------------------------
    private fun response(mode: String, from: Place, to: Place, journeys: List<List<Leg>>, errors: List<JsonObject>): JsonObject {
        val results = obj(
            "journeysId" to UUID.randomUUID().toString(),
            "from" to placeJson(from), "to" to placeJson(to),
            "journeys" to arr(journeys.map { legs -> journeyJson(legs).apply { JOURNEY_TYPES[mode]?.let { addProperty("journeyType", it) } } }),
        )
        if (mode == "TRANSPORT" && journeys.isNotEmpty()) {
            results.addProperty("nextStartDateIso8601", journeys.first().first().start.plusMinutes(1).format(OFFSET_TIME))
            results.addProperty("previousArrivalDateIso8601", journeys.last().last().end.minusMinutes(1).format(OFFSET_TIME))
        }
        val groups = if (journeys.isEmpty()) emptyList() else listOf(obj("name" to mode, "display" to true, "errors" to JsonArray(), "results" to results))
        return obj("errors" to arr(errors), "groups" to arr(groups))
    }

    private fun journeyJson(legs: List<Leg>): JsonObject {
        val start = legs.first().start
        val end = legs.last().end
        val walking = legs.filter { it.mode == "WALK" }
        val rides = legs.count { it.ride != null }
        // one ticket covers a trip with its changes; the other legs cost what they say (ride-hailing)
        val cost = (if (rides > 0) TICKET_CENTS else 0) + legs.sumOf { it.cost }
        val co2 = legs.sumOf { CO2_G_PER_KM.getOrDefault(it.mode, 0.0) * it.metres / 1000 }.roundToInt()
        val carCo2 = (CO2_G_PER_KM.getValue("CAR") * legs.sumOf { it.metres } / 1000).roundToInt()
        // the ticket's fare stage: from the first boarding to the last alighting
        val fareRides = legs.mapNotNull { it.ride }
        val fares = if (rides > 0) listOf(obj("start" to stopPointJson(fareRides.first().board), "end" to stopPointJson(fareRides.last().alight),
            "ticket" to obj("name" to "Ticket 1 voyage", "cost" to TICKET_CENTS, "currency" to "EUR", "isTransitPass" to false, "actions" to JsonArray()))) else emptyList()
        return obj(
            "id" to "J:" + legs.joinToString("|") { "${it.mode}:${it.from.id}>${it.to.id}@${it.start.toEpochSecond()}" }.hashCode().toUInt(),
            "origin" to ORIGIN, "criterion" to "FASTEST",
            "realstartdatetime" to start.format(JOURNEY_DATE), "realStartDateTimeIso8601" to start.format(OFFSET_TIME),
            "arrivaldatetime" to end.format(JOURNEY_DATE), "arrivalDateTimeIso8601" to end.format(OFFSET_TIME),
            "totaltime" to Duration.between(start, end).seconds.toInt(),
            "totaltimewalker" to walking.sumOf { Duration.between(it.start, it.end).seconds }.toInt(),
            "totaldistancewalker" to walking.sumOf { it.metres },
            "co2" to co2.toString(), "carco2" to carCo2.toString(),
            "changescount" to max(0, rides - 1), "score" to obj("value" to 0),
            "modes" to arr(legs.map { it.mode }.distinct().map(::JsonPrimitive)),
            "paths" to arr(legs.map(::pathJson)),
            "totalcost" to cost, "fareAvailability" to "YES", "fareinformations" to arr(fares),
            "pricing" to obj("totalcost" to cost, "currency" to "EUR", "fareAvailability" to "YES", "fareinformations" to arr(fares),
                "displayFareDetails" to (cost > 0)),
        )
    }

    private fun pathJson(leg: Leg): JsonObject {
        val ride = leg.ride
        val path = obj(
            "origin" to ORIGIN, "mode" to leg.mode,
            "startdatetime" to leg.start.format(JOURNEY_DATE), "startDateTimeIso8601" to leg.start.format(OFFSET_TIME),
            "arrivaldatetime" to leg.end.format(JOURNEY_DATE), "arrivalDateTimeIso8601" to leg.end.format(OFFSET_TIME),
            "start" to (ride?.board?.let(stopPointJson) ?: placeJson(leg.from)),
            "end" to (ride?.alight?.let(stopPointJson) ?: placeJson(leg.to)),
            "waittime" to (ride?.wait ?: 0L).toInt(), "duration" to Duration.between(leg.start, leg.end).seconds.toInt(),
            "commutetime" to 0, "distance" to leg.metres.toDouble(), "score" to obj("value" to 0),
            "indications" to JsonArray(),
            "shapes" to arr(listOf(JsonPrimitive(encode(listOf(leg.from.at, leg.to.at))))),
            "cost" to if (leg.cost > 0) leg.cost else -1,
        )
        leg.extras.entrySet().forEach { (key, value) -> path.add(key, value) }
        if (ride != null) {
            val line = lines.byId(ride.timetable.str("line"))!!
            path.add("vehiclejourney", obj(
                "id" to "${line.id}:${ride.timetable.str("direction")}:${leg.start.format(JOURNEY)}",
                "destinationdisplay" to ride.timetable.str("display"), "direction" to ride.timetable.str("direction"),
                "color" to line.str("color"), "textColor" to line.str("textColor"), "operatorid" to line.str("operatorId"),
                "line" to lineJson(line),
            ))
            todZones.firstOrNull { it.str("line") == line.id }?.get("booking")?.let { path.add("booking", it) }
            path.add("disruptions", arr(currentDisruptions().filter { d -> d.getAsJsonArray("lines").any { it.asString == line.id } }.map {
                obj("id" to it.id, "category" to it.str("category"), "criticity" to it.str("criticity"), "title" to it.str("title"), "message" to it.str("message"))
            }))
        }
        return path
    }

    private fun placeJson(p: Place) = obj("id" to p.id, "name" to p.name, "lat" to p.at.lat, "lon" to p.at.lon)

    private fun error(code: String, message: String) = obj("type" to "ERROR", "code" to code, "message" to message)

    private fun date(s: String?): ZonedDateTime? = s?.let { runCatching { ZonedDateTime.parse(it, REQUEST_DATE).withZoneSameInstant(zone) }.getOrNull() }

    private fun JsonObject.strings(key: String): Set<String> = getAsJsonArray(key)?.map { it.asString }.orEmpty().toSet()
    private fun List<JsonObject>.byId(id: String?): JsonObject? = id?.let { firstOrNull { o -> o.id == it } }

    companion object {
        private const val ORIGIN = "CALBE"
        /** The kind of each mode's journeys, as the journey model's journeyType codes them (JourneyType). */
        private val JOURNEY_TYPES = mapOf("TRANSPORT" to 1, "BIKE" to 3, "CAR" to 10, "RIDESHARING" to 9, "WALK" to 12,
            "PRIVATETAXI" to 15, "VTC" to 20, "RIDEHAILING" to 22)
        private const val JOURNEYS = 3
        private const val MAX_WALK = 1000.0
        private const val SAME_PLACE = 50.0
        private const val DETOUR = 1.25
        private const val BIKE_KMH = 15.0
        private const val PROFILE_STEP = 100
        private const val CAR_KMH = 30.0
        private const val CHANGE_MINUTES = 2L
        private const val SPREAD = 120L
        private const val MAX_CANDIDATES = 40
        private const val NO_RIDE_STEP = 10L
        private const val SEARCH_BEFORE_ARRIVAL = 120L
        private const val FLEXTIME_SPREAD = 30L
        private const val FLEXTIME_WINDOW = 30L
        private const val TICKET_CENTS = 170
        private const val TAXI_REACH = 10_000.0
        private val WALK_KMH = mapOf("0" to 3.5, "1" to 4.5, "2" to 5.5)
        private val CO2_G_PER_KM = mapOf("WALK" to 0.0, "BIKE" to 0.0, "BUS" to 100.0, "TRAM" to 4.0, "CAR" to 190.0,
            "PRIVATETAXI" to 190.0, "VTC" to 190.0, "RIDESHARING" to 95.0)
        private val REQUEST_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        private val OFFSET_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        private val JOURNEY_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val JOURNEY = DateTimeFormatter.ofPattern("yyyyMMddHHmm")

        /** Google's encoded polyline of the points (1e5 precision). */
        private fun encode(points: List<LatLon>): String {
            val out = StringBuilder()
            var lastLat = 0
            var lastLon = 0
            for (p in points) {
                val lat = (p.lat * 1e5).roundToInt()
                val lon = (p.lon * 1e5).roundToInt()
                for (delta in listOf(lat - lastLat, lon - lastLon)) {
                    var v = if (delta < 0) (delta shl 1).inv() else delta shl 1
                    while (v >= 0x20) {
                        out.append(((0x20 or (v and 0x1f)) + 63).toChar())
                        v = v shr 5
                    }
                    out.append((v + 63).toChar())
                }
                lastLat = lat
                lastLon = lon
            }
            return out.toString()
        }
    }
}
