/*
 * STAND-IN helper of BackendStandIn: the bike-routing host's "computedroutes" answers. It has no
 * street map: the stops, places and POIs of stubs/backend/data are its crossings, each joined to
 * its nearest neighbours, and an itinerary is the shortest path through them between the requested
 * waypoints, in the JSON the fr.nornetor Gson adapters read (dates yyyy-MM-dd'T'HH:mm:ss.SSS'Z',
 * geometry as a 1e6 polyline, instructions and elevations as tables with a header row).
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.PriorityQueue
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin

internal class BikeRouter(private val crossings: List<Pair<String, LatLon>>, private val zone: ZoneId) {

    private val computed = ConcurrentHashMap<String, JsonObject>()

    fun byId(id: String): JsonObject? = computed[id]

    /** One itinerary through the request's waypoints, or null when it has fewer than two. */
    fun compute(request: JsonObject, query: Map<String, List<String>>, now: ZonedDateTime): JsonArray? {
        val waypoints = request.getAsJsonArray("waypoints")?.map { it.asJsonObject }?.takeIf { it.size >= 2 } ?: return null
        val stops = waypoints.map { (it.str("title") ?: "") to LatLon(it.dbl("latitude") ?: return null, it.dbl("longitude") ?: return null) }
        val modes = request.getAsJsonArray("transportModes")?.map { it.asString }.orEmpty()
        val mode = if (modes.isEmpty() || "BIKE" in modes) "BIKE" else modes.first()
        val bike = request.get("bikeDetails")?.takeIf { it.isJsonObject }?.asJsonObject
        val kmh = bike?.dbl("averageSpeed")?.takeIf { it > 0 } ?: if (mode == "BIKE") 15.0 else 5.0
        fun flag(name: String) = query[name]?.firstOrNull() != "false"

        // the path: each leg's shortest way through the crossings, the legs joined end to start
        val path = mutableListOf(stops.first())
        val waypointIndices = mutableListOf(0)
        for ((from, to) in stops.zipWithNext()) {
            path += leg(from, to).drop(1)
            waypointIndices += path.lastIndex
        }
        val hops = path.zipWithNext { a, b -> distance(a.second, b.second) }
        val metres = hops.sum().roundToInt()
        val seconds = (hops.sum() / (kmh / 3.6)).roundToLong()
        val departure = date(request.str("datetimeOfDeparture"))
            ?: date(request.str("datetimeOfArrival"))?.minusSeconds(seconds) ?: now
        val arrival = departure.plusSeconds(seconds)

        val distances = obj("total" to metres, "normalRoads" to metres, "recommendedRoads" to 0, "discouragedRoads" to 0)
        val details = obj("direction" to stops.last().first, "profile" to bike?.str("profile"), "averageSpeed" to kmh.roundToInt(),
            "bikeType" to (bike?.str("bikeType") ?: "TRADITIONAL"), "distances" to distances, "verticalGain" to 0)
        if (flag("instructions")) details.add("instructions", instructions(path, hops, waypointIndices, kmh))
        // no elevations on these itineraries (a journey's bike ride carries its profile, JourneyPlanner): the table has its header only
        if (flag("elevations")) details.add("elevations", arr(listOf(arr(listOf("distance", "elevation", "geometryIndex").map(::JsonPrimitive)))))
        val section = obj("duration" to seconds, "transportMode" to mode, "estimatedDatetimeOfDeparture" to format(departure),
            "estimatedDatetimeOfArrival" to format(arrival), "waypoints" to request.getAsJsonArray("waypoints"),
            "waypointsIndices" to arr(waypointIndices.map(::JsonPrimitive)), "details" to details)
        if (flag("geometry")) section.addProperty("geometry", encode(path.map { it.second }))

        val id = UUID.randomUUID().toString()
        val itinerary = obj("id" to id, "title" to "RECOMMENDED", "estimatedDatetimeOfDeparture" to format(departure),
            "estimatedDatetimeOfArrival" to format(arrival), "duration" to seconds, "distances" to distances,
            "waypoints" to request.getAsJsonArray("waypoints"), "sections" to arr(listOf(section)))
        computed[id] = itinerary
        return arr(listOf(itinerary))
    }

    /**
     * Dijkstra over the crossings (those on top of the leg's ends left out), each joined to its
     * [NEIGHBOURS] nearest and to the minimum spanning tree, so every crossing can be reached.
     */
    private fun leg(from: Pair<String, LatLon>, to: Pair<String, LatLon>): List<Pair<String, LatLon>> {
        val nodes = listOf(from) + crossings.filter { c -> listOf(from, to).all { distance(it.second, c.second) > SAME_PLACE } } + listOf(to)
        val edges = Array(nodes.size) { mutableSetOf<Int>() }
        fun join(i: Int, j: Int) { edges[i] += j; edges[j] += i }
        nodes.indices.forEach { i ->
            nodes.indices.filter { it != i }.sortedBy { distance(nodes[i].second, nodes[it].second) }.take(NEIGHBOURS).forEach { join(i, it) }
        }
        val inTree = mutableSetOf(0)
        while (inTree.size < nodes.size) {
            val (i, j) = inTree.flatMap { i -> nodes.indices.filter { it !in inTree }.map { i to it } }
                .minBy { (i, j) -> distance(nodes[i].second, nodes[j].second) }
            join(i, j)
            inTree += j
        }
        val best = DoubleArray(nodes.size) { Double.MAX_VALUE }.also { it[0] = 0.0 }
        val previous = IntArray(nodes.size) { -1 }
        val queue = PriorityQueue<Int>(compareBy { best[it] }).apply { add(0) }
        while (queue.isNotEmpty()) {
            val i = queue.poll()
            if (i == nodes.lastIndex) break
            for (j in edges[i]) {
                val d = best[i] + distance(nodes[i].second, nodes[j].second)
                if (d < best[j]) { best[j] = d; previous[j] = i; queue.remove(j); queue.add(j) }
            }
        }
        return generateSequence(nodes.lastIndex) { previous[it].takeIf { p -> p >= 0 } }.toList().reversed().map { nodes[it] }
    }

    /** Header row, then one row a turn: type, road (the place ridden to), metres to the next, road type, seconds, geometry index, heading, cities. */
    private fun instructions(path: List<Pair<String, LatLon>>, hops: List<Double>, waypoints: List<Int>, kmh: Double): JsonArray {
        val rows = mutableListOf<List<Any>>(listOf("type", "roadName", "distance", "roadType", "duration", "geometryIndex", "direction", "cityNames"))
        for (i in path.indices) {
            val out = if (i < hops.size) bearing(path[i].second, path[i + 1].second) else null
            val type = when {
                i == 0 -> "HEAD_ON"
                i == path.lastIndex -> "REACHED_YOUR_DESTINATION"
                i in waypoints -> "REACH_VIA_LOCATION"
                else -> turn(bearing(path[i - 1].second, path[i].second), out!!)
            }
            val metres = hops.getOrElse(i) { 0.0 }
            rows += listOf(type, if (out != null) path[i + 1].first else path[i].first, metres.roundToInt(), "NONE",
                (metres / (kmh / 3.6)).roundToInt(), i, cardinal(out ?: bearing(path[i - 1].second, path[i].second)), "")
        }
        return arr(rows.map { row -> arr(row.map { if (it is Number) JsonPrimitive(it) else JsonPrimitive(it.toString()) }) })
    }

    private fun turn(before: Double, after: Double): String {
        val angle = ((after - before + 540) % 360) - 180
        val side = if (angle > 0) "RIGHT" else "LEFT"
        return when (abs(angle)) {
            in 0.0..20.0 -> "GO_STRAIGHT"
            in 20.0..60.0 -> "TURN_SLIGHT_$side"
            in 60.0..135.0 -> "TURN_$side"
            else -> "TURN_SHARP_$side"
        }
    }

    private fun cardinal(bearing: Double) = listOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")[((bearing + 22.5) % 360 / 45).toInt()]

    private fun bearing(a: LatLon, b: LatLon): Double {
        val dLon = Math.toRadians(b.lon - a.lon)
        val y = sin(dLon) * cos(Math.toRadians(b.lat))
        val x = cos(Math.toRadians(a.lat)) * sin(Math.toRadians(b.lat)) - sin(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * cos(dLon)
        return (Math.toDegrees(atan2(y, x)) + 360) % 360
    }

    /** Polyline encoding at 1e6, as fr.nornetor's PolylineUtils decodes it. */
    private fun encode(points: List<LatLon>): String = buildString {
        var lastLat = 0L
        var lastLon = 0L
        fun put(delta: Long) {
            var v = if (delta < 0) (delta shl 1).inv() else delta shl 1
            while (v >= 0x20) { append(((0x20L or (v and 0x1f)) + 63).toInt().toChar()); v = v shr 5 }
            append((v + 63).toInt().toChar())
        }
        for (p in points) {
            val lat = (p.lat * 1e6).roundToLong()
            val lon = (p.lon * 1e6).roundToLong()
            put(lat - lastLat); put(lon - lastLon)
            lastLat = lat; lastLon = lon
        }
    }

    /** The request's dates: UTC when they end in Z, else the network's local time. */
    private fun date(s: String?): ZonedDateTime? = s?.let {
        runCatching {
            val local = LocalDateTime.parse(it.removeSuffix("Z").removeSuffix("z"))
            if (it.endsWith("Z", ignoreCase = true)) local.atZone(ZoneOffset.UTC) else local.atZone(zone)
        }.getOrNull()
    }

    private fun format(t: ZonedDateTime) = t.withZoneSameInstant(ZoneOffset.UTC).format(PAYLOAD)

    private companion object {
        const val NEIGHBOURS = 3
        const val SAME_PLACE = 15.0
        val PAYLOAD: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }
}
