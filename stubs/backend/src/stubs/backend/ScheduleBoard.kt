/*
 * Part of the backend STAND-IN (see BackendStandIn): the schedules answers computed from the
 * network's data files — the timesheets of a day, the stops and times of one vehicle journey,
 * the vehicles running now on a line, localities (towns) and their lines, the elevators of a stop,
 * airports and their flights of the day, the shared-mobility stations and car parks, the
 * on-demand (TOD) zones and the network maps. Nothing is canned per request: every answer is
 * derived from the timetables (first/last time, headway, speed) and the data files, and filtered
 * by the request; what the data cannot answer is a 404 (or an empty list where the API lists).
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.ceil
import kotlin.math.max

internal class ScheduleBoard(
    private val stopPoints: List<JsonObject>,
    private val stopAreas: List<JsonObject>,
    private val lines: List<JsonObject>,
    private val timetables: List<JsonObject>,
    private val places: List<JsonObject>,
    private val elevators: List<JsonObject>,
    private val airports: List<JsonObject>,
    private val mobility: List<JsonObject>,
    private val todZones: List<JsonObject>,
    private val maps: List<JsonObject>,
    private val zone: ZoneId,
    private val lineJson: (JsonObject) -> JsonObject,
) {
    private fun byId(list: List<JsonObject>, id: String?) = id?.let { list.firstOrNull { o -> o.id == it } }
    private fun JsonObject.stops(): List<String> = getAsJsonArray("stopPoints").map { it.asString }
    private fun stopPointIds(stopAreaId: String) = stopPoints.filter { it.str("stopArea") == stopAreaId }.mapNotNull { it.id }.toSet()

    /** Minutes from the first stop to each stop of a timetable, from the distances and its speed. */
    private fun offsets(tt: JsonObject): List<Int> {
        val stops = tt.stops().map { byId(stopPoints, it)!! }
        val metresPerMinute = tt.dbl("speedKmh")!! * 1000 / 60
        var minutes = 0
        return stops.mapIndexed { i, sp ->
            if (i > 0) minutes += max(1, ceil(distance(stops[i - 1].latLon(), sp.latLon()) / metresPerMinute).toInt())
            minutes
        }
    }

    /** The start times of a timetable's runs on [day]. */
    private fun starts(tt: JsonObject, day: LocalDate): List<ZonedDateTime> {
        val last = day.atTime(LocalTime.parse(tt.str("last"))).atZone(zone)
        return generateSequence(day.atTime(LocalTime.parse(tt.str("first"))).atZone(zone)) { it.plusMinutes(tt.int("every")!!.toLong()) }
            .takeWhile { !it.isAfter(last) }.toList()
    }

    private fun day(c: BackendStandIn.Call, now: ZonedDateTime): LocalDate =
        (c["date"] ?: c["day"])?.let { runCatching { LocalDate.parse(it.take(8), DAY) }.getOrNull() } ?: now.toLocalDate()

    private fun directionJson(tt: JsonObject) = obj("direction" to tt.str("direction"), "display" to tt.str("display"))

    // ---- timesheets -------------------------------------------------------------------------------
    /** The day's departures of a line at a stop (area or point, in a direction), or its trips to a second stop. */
    fun timesheet(c: BackendStandIn.Call, now: ZonedDateTime, notFound: () -> BackendStandIn.Reply): BackendStandIn.Reply {
        val line = byId(lines, c["line"]) ?: return notFound()
        val point = c["stopPoint"]?.let { byId(stopPoints, it) ?: return notFound() }
        val area = byId(stopAreas, c["stopArea"] ?: point?.str("stopArea")) ?: return notFound()
        val at = point?.let { setOf(it.id!!) } ?: stopPointIds(area.id!!)
        val direction = c["direction"]?.takeIf { it.isNotBlank() }
        val day = day(c, now)
        val running = timetables.filter { tt ->
            tt.str("line") == line.id && (direction == null || tt.str("direction") == direction) && tt.stops().dropLast(1).any { it in at }
        }
        val toArea = c["toStopArea"]?.let { byId(stopAreas, it) ?: return notFound() }
        if (toArea != null) return direct(line, area, toArea, at, running, day, now, notFound)
        if (running.isEmpty()) return notFound()
        val schedules = running.map { tt ->
            val index = tt.stops().dropLast(1).indexOfFirst { it in at }
            val times = starts(tt, day).map { it.plusMinutes(offsets(tt)[index].toLong()) }
            val next = times.firstOrNull { !it.isBefore(now) }
            obj("direction" to directionJson(tt), "destinationdisplay" to tt.str("display"),
                "destinationdisplays" to arr(listOf(obj("display" to tt.str("display"), "count" to times.size))),
                "isTerminus" to false,
                "hours" to arr(times.groupBy { it.hour }.map { (hour, inHour) ->
                    obj("hour" to hour, "minutes" to arr(inHour.map { t ->
                        obj("departure" to t.minute, "realtime" to 0, "isNextDepartureTime" to (t == next),
                            "destinationDisplay" to tt.str("display"), "noteIds" to JsonArray())
                    }))
                }))
        }
        return BackendStandIn.Reply(200, obj("timestamp" to now.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), "type" to "SCHEDULES",
            "directions" to arr(schedules), "schedules" to arr(schedules.map { it.deepCopy() }), "notes" to JsonArray()))
    }

    /** Trips of the line from [from] to [to] on [day], without changing; none when the line does not go there. */
    private fun direct(line: JsonObject, from: JsonObject, to: JsonObject, at: Set<String>, running: List<JsonObject>, day: LocalDate,
                       now: ZonedDateTime, notFound: () -> BackendStandIn.Reply): BackendStandIn.Reply {
        val toIds = stopPointIds(to.id!!)
        val trips = running.mapNotNull { tt ->
            val stops = tt.stops()
            val i = stops.indexOfFirst { it in at }
            val j = stops.indexOfFirst { it in toIds }
            if (i < 0 || j <= i) null else Triple(tt, i, j)
        }.flatMap { (tt, i, j) ->
            val offsets = offsets(tt)
            starts(tt, day).map { start -> Triple(tt, start.plusMinutes(offsets[i].toLong()), start.plusMinutes(offsets[j].toLong())) }
        }.sortedBy { it.second }
        if (trips.isEmpty()) return notFound()
        val next = trips.firstOrNull { !it.second.isBefore(now) }
        return BackendStandIn.Reply(200, obj("timestamp" to now.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), "type" to "DIRECT",
            "direct" to obj("destinationdisplay" to to.str("name"), "times" to arr(trips.map { (tt, dep, arrival) ->
                obj("departure" to dep.format(HOUR), "arrival" to arrival.format(HOUR), "duration" to (arrival.toEpochSecond() - dep.toEpochSecond()) / 60,
                    "line" to lineJson(line), "vehiclejourneyname" to "${tt.str("line")} ${dep.format(HOUR)}", "direct" to true,
                    "bus" to (line.str("mode") == "BUS"), "isNextDepartureTime" to (next?.second == dep))
            })), "notes" to JsonArray()))
    }

    // ---- one vehicle journey ------------------------------------------------------------------------
    /** The stops and times of the run named by its id (line:direction:yyyyMMddHHmm of its start). */
    fun journeyTimetable(c: BackendStandIn.Call, now: ZonedDateTime, notFound: () -> BackendStandIn.Reply): BackendStandIn.Reply {
        val id = c["vehiclejourneyid"] ?: return notFound()
        val parts = id.split(':')
        if (parts.size != 3) return notFound()
        val tt = timetables.firstOrNull { it.str("line") == parts[0] && it.str("direction") == parts[1] } ?: return notFound()
        val start = runCatching { LocalDateTime.parse(parts[2], JOURNEY).atZone(zone) }.getOrNull() ?: return notFound()
        if (start !in starts(tt, start.toLocalDate())) return notFound()
        val line = byId(lines, tt.str("line"))!!
        val offsets = offsets(tt)
        val stops = tt.stops().map { byId(stopPoints, it)!! }
        return BackendStandIn.Reply(200, obj("timestamp" to now.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), "vehiclejourneys" to arr(listOf(obj(
            "id" to id, "vehiclejourneyid" to id, "vehiclejourneyname" to "${tt.str("line")} ${start.format(HOUR)}",
            "destinationdisplay" to tt.str("display"), "direction" to tt.str("direction"), "line" to lineJson(line),
            "businessdate" to start.format(DAY), "operatorid" to line.str("operatorId"), "color" to line.str("color")?.removePrefix("#"),
            "textColor" to line.str("textColor")?.removePrefix("#"),
            "timetables" to arr(stops.mapIndexed { i, sp ->
                val departure = start.plusMinutes(offsets[i].toLong())
                obj("stopareaid" to sp.str("stopArea"), "stoppointid" to sp.id, "stoppointname" to sp.str("name"),
                    "stoppointlat" to sp.dbl("lat"), "stoppointlon" to sp.dbl("lon"), "departuredatetime" to departure.format(DATE_TIME),
                    "departurewait" to max(0L, departure.toEpochSecond() - now.toEpochSecond()), "sequence" to i,
                    "boarding" to if (i < stops.size - 1) "yes" else "no", "alighting" to if (i > 0) "yes" else "no", "realtime" to 0)
            })
        )))))
    }

    // ---- vehicles running now -------------------------------------------------------------------------
    /** Where each run of the line is now, on the straight line between the stops it is between. */
    fun vehicles(c: BackendStandIn.Call, now: ZonedDateTime, notFound: () -> BackendStandIn.Reply): BackendStandIn.Reply {
        val line = byId(lines, c["line"]) ?: return notFound()
        fun running(direction: String) = timetables.filter { it.str("line") == line.id && it.str("direction") == direction }.flatMap { tt ->
            val offsets = offsets(tt)
            val stops = tt.stops().map { byId(stopPoints, it)!!.latLon() }
            (-1L..0L).flatMap { starts(tt, now.toLocalDate().plusDays(it)) }.mapNotNull { start ->
                val minutes = (now.toEpochSecond() - start.toEpochSecond()) / 60.0
                val leg = (0 until stops.size - 1).firstOrNull { minutes >= offsets[it] && minutes < offsets[it + 1] } ?: return@mapNotNull null
                val part = (minutes - offsets[leg]) / (offsets[leg + 1] - offsets[leg])
                val a = stops[leg]
                val b = stops[leg + 1]
                obj("id" to "${tt.str("line")}:${tt.str("direction")}:${start.format(JOURNEY)}", "realTimeStatus" to "REALTIME",
                    "bear" to Math.toDegrees(kotlin.math.atan2(b.lon - a.lon, b.lat - a.lat)).let { ((it + 360) % 360).toInt() },
                    "speed" to tt.int("speedKmh"), "lat" to a.lat + (b.lat - a.lat) * part, "lon" to a.lon + (b.lon - a.lon) * part)
            }
        }
        return BackendStandIn.Reply(200, obj("vehicleJourneys" to obj("outward" to arr(running("OUTWARD")), "return" to arr(running("RETURN")))))
    }

    // ---- localities -----------------------------------------------------------------------------------
    fun localities(c: BackendStandIn.Call, matches: (String, String?) -> Boolean): BackendStandIn.Reply {
        val search = c["search"]
        val found = places.filter { it.str("type") == "city" }.filter { search.isNullOrBlank() || matches(search, it.str("name")) }
        return BackendStandIn.Reply(200, obj("localities" to arr(found.take(c.int("limit") ?: Int.MAX_VALUE).map {
            obj("id" to it.id, "name" to it.str("name"), "lat" to it.dbl("lat"), "lng" to it.dbl("lon"))
        })))
    }

    /** The lines serving a stop area of the locality's town. */
    fun localityLines(c: BackendStandIn.Call, notFound: () -> BackendStandIn.Reply): BackendStandIn.Reply {
        val locality = places.firstOrNull { it.id == c["locality"] && it.str("type") == "city" } ?: return notFound()
        val points = stopAreas.filter { it.str("city") == locality.str("name") }.flatMap { stopPointIds(it.id!!) }.toSet()
        val served = lines.filter { line -> timetables.any { it.str("line") == line.id && it.stops().any { sp -> sp in points } } }
        return BackendStandIn.Reply(200, obj("lines" to arr(served.map(lineJson)), "disruptions" to JsonArray()))
    }

    // ---- elevators ------------------------------------------------------------------------------------
    /** The elevators of a stop area (all its stop points) or of one stop point, as of now. */
    fun accessibility(c: BackendStandIn.Call, now: ZonedDateTime, notFound: () -> BackendStandIn.Reply): BackendStandIn.Reply {
        val point = c["stopPoint"]?.let { byId(stopPoints, it) ?: return notFound() }
        val area = byId(stopAreas, c["stopArea"] ?: point?.str("stopArea")) ?: return notFound()
        val points = point?.let { listOf(it) } ?: stopPoints.filter { it.str("stopArea") == area.id }
        val wheelchair = points.any { it.str("wheelchairboarding") == "1" }
        return BackendStandIn.Reply(200, obj("elevatorinfo" to obj(
            "stopAreaId" to area.id, "stopAreaName" to area.str("name"), "wheelchairBoarding" to if (wheelchair) "YES" else "NO",
            "lastupdate" to now.format(DATE_TIME),
            "elevators" to arr(elevators.filter { e -> points.any { it.id == e.str("stopPoint") } }.map {
                obj("id" to it.id, "situation" to it.str("situation"), "direction" to it.str("direction"), "state" to it.str("state"))
            })
        )))
    }

    // ---- airports and flights -----------------------------------------------------------------------
    fun airports(): BackendStandIn.Reply = BackendStandIn.Reply(200, obj("airports" to arr(airports.map {
        obj("id" to it.id, "name" to it.str("name"), "lat" to it.dbl("lat"), "lon" to it.dbl("lon"), "parks" to it.getAsJsonArray("parks"))
    })))

    /** The airport's flights of the day still to come (and those of the last hour), by time. */
    fun flightSchedules(c: BackendStandIn.Call, now: ZonedDateTime, notFound: () -> BackendStandIn.Reply): BackendStandIn.Reply {
        val airport = byId(airports, c["airport"]) ?: return notFound()
        val flights = airport.getAsJsonArray("flights").map { it.asJsonObject }.map { f ->
            f to now.toLocalDate().atTime(LocalTime.parse(f.str("time"))).atZone(zone)
        }.filter { !it.second.isBefore(now.minusHours(1)) }.sortedBy { it.second }
        fun status(at: ZonedDateTime, departing: Boolean) = when {
            at.isAfter(now.plusMinutes(30)) -> "SCHEDULED"
            at.isAfter(now) -> if (departing) "INITIALIZED" else "ONAIR"
            else -> if (departing) "DEPARTURE" else "ARRIVAL"
        }
        fun flight(f: JsonObject, at: ZonedDateTime, departing: Boolean) = obj("flight" to obj("id" to f.id),
            (if (departing) "departureDateTime" else "arrivalDateTime") to at.format(OFFSET_TIME),
            (if (departing) "destination" else "origin") to obj("label" to f.str("city")),
            "company" to obj("name" to f.str("company")), "boardingStatus" to status(at, departing))
        return BackendStandIn.Reply(200, obj(
            "departures" to arr(flights.filter { it.first.str("way") == "DEPARTURE" }.map { flight(it.first, it.second, true) }),
            "arrivals" to arr(flights.filter { it.first.str("way") == "ARRIVAL" }.map { flight(it.first, it.second, false) })
        ))
    }

    // ---- shared mobility and car parks ------------------------------------------------------------------
    private fun mobility(kind: String, id: String?) = mobility.filter { it.str("kind") == kind && (id.isNullOrBlank() || it.id == id) }
        .map { it.deepCopy().apply { remove("kind") } }

    fun bikeSharingStations(c: BackendStandIn.Call, now: ZonedDateTime) = BackendStandIn.Reply(200, obj(
        "timestamp" to now.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        "bikesharingstations" to arr(mobility("bikeSharingStation", c["bikesharingstationid"]).map {
            it.apply { addProperty("lastupdate", now.format(DATE_TIME)); if (!has("status")) addProperty("status", "OPEN") }
        })))

    fun carSharingStations(c: BackendStandIn.Call, now: ZonedDateTime) = BackendStandIn.Reply(200, obj(
        "timestamp" to now.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        "carsharingstations" to arr(mobility("carSharingStation", c["carsharingstationid"]).map {
            it.apply { addProperty("lastupdate", now.format(DATE_TIME)) }
        })))

    fun parks(kind: String, key: String, now: ZonedDateTime) = BackendStandIn.Reply(200, obj(
        "timestamp" to now.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        key to arr(mobility(kind, null).map { it.apply { addProperty("lastUpdate", now.format(DATE_TIME)) } })))

    // ---- on-demand zones and network maps -----------------------------------------------------------------
    fun todInformation(c: BackendStandIn.Call, notFound: () -> BackendStandIn.Reply): BackendStandIn.Reply {
        val zone = todZones.firstOrNull { it.str("line") == c["line"] } ?: return notFound()
        return BackendStandIn.Reply(200, zone.deepCopy().apply {
            remove("line")
            // the API carries the zone's GeoJSON as a string
            get("geometries")?.takeIf { !it.isJsonPrimitive }?.let { addProperty("geometries", it.toString()) }
            add("feederStopPoints", arr(getAsJsonArray("feeders").orEmpty().mapNotNull { byId(stopPoints, it.asString) }.map {
                obj("id" to it.id, "name" to it.str("name"), "lat" to it.dbl("lat"), "lon" to it.dbl("lon"), "city" to it.str("city"),
                    "postalCode" to it.str("postalCode"), "modes" to arr(listOf(JsonPrimitive("TOD"))))
            }))
            remove("feeders")
        })
    }

    /** The network plans, each plan's link (a file under the server [root] in network_maps.json) made whole. */
    fun maps(root: String): BackendStandIn.Reply = BackendStandIn.Reply(200, arr(maps.map { group ->
        group.deepCopy().apply {
            getAsJsonArray("items").flatMap { it.asJsonObject.getAsJsonArray("maps") }.map { it.asJsonObject }
                .forEach { plan -> plan.str("link")?.let { plan.addProperty("link", root + it) } }
        }
    }))

    private fun JsonArray?.orEmpty(): JsonArray = this ?: JsonArray()

    companion object {
        private val DAY = DateTimeFormatter.ofPattern("yyyyMMdd")
        private val HOUR = DateTimeFormatter.ofPattern("HH:mm")
        private val JOURNEY = DateTimeFormatter.ofPattern("yyyyMMddHHmm")
        private val DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val OFFSET_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    }
}
