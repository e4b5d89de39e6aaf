/*
 * STAND-IN, not the real service. A plain local HTTP server that plays the app's own backend
 * (InstantCore v1/v2/v3 and InstantUser v1 with its oauth root) and the bike-routing host that
 * fr.nornetor's ItineraryClient calls; neither can be had on this machine.
 * Test-side only (the tests and the README start command, LaunchApp): it listens on 127.0.0.1 on
 * a free port and answers from the small data files in stubs/backend/data (a tiny network: four
 * lines (one on demand) with their directions and timetables, six stops, two disruptions, a few places and POIs,
 * bike-sharing stations, free-floating vehicles, a car-sharing station and a car park, the layout,
 * one user account, the road alert themes, the account's ridesharing journeys with their requests
 * and the ridesharing ads of ads.json, one launch news with its picture, served when launchNews is on),
 * filtering them by the request's path and parameters; disruption alert subscribers, each account's
 * road alert choices and favourites, and the answers, ratings and positions of the ridesharing requests
 * and the ads created, disabled and deleted are kept in memory; front-end (BI) tag batches are checked and taken; a
 * stop's scanned QR code is answered with that stop's departures action. What the
 * data cannot answer gets a 404 (or an empty list where the API returns a list). Journeys are planned
 * on that network by JourneyPlanner.
 * Backend.pointAppAt(context) starts it and points the app at it through the app's own settings.
 */
package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.Normalizer
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

class BackendStandIn(private val dataDir: File, var clock: Clock = Clock.systemUTC()) {

    /** One request as the handlers see it: path captures, query, headers and body. */
    class Call(val uri: String, val path: Map<String, String>, val query: Map<String, List<String>>, val headers: Map<String, String>, val body: String) {
        operator fun get(name: String): String? = path[name] ?: query[name]?.firstOrNull()
        fun all(name: String): List<String> = query[name].orEmpty()
        fun double(name: String): Double? = this[name]?.toDoubleOrNull()
        fun int(name: String): Int? = this[name]?.toIntOrNull()
        fun header(name: String): String? = headers[name.lowercase()]
        fun json(): JsonObject? = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
        fun form(): Map<String, String> = parseQuery(body).mapValues { it.value.first() }

        /** The user's position: lat and lon, or one "lat,lon" under userLatLon / userlatlon. */
        fun position(): LatLon? {
            val lat = double("lat")
            val lon = double("lon")
            if (lat != null && lon != null) return LatLon(lat, lon)
            return (this["userLatLon"] ?: this["userlatlon"])?.let(::parseLatLon)
        }
    }

    class Reply(val code: Int, val body: JsonElement? = null, val file: File? = null)

    /** Whether the network publishes its launch news (launch_news.json); tests that want it turn it on. */
    @Volatile var launchNews = System.getProperty("backend.launchNews") != null

    private class Route(val method: String, pattern: String, val handle: (Call) -> Reply) {
        val segments = pattern.split('/').filter { it.isNotEmpty() }
        val literals = segments.count { !it.startsWith("{") }

        fun match(parts: List<String>): Map<String, String>? {
            if (parts.size != segments.size) return null
            val captured = HashMap<String, String>()
            for ((segment, part) in segments.zip(parts)) {
                if (segment.startsWith("{")) captured[segment.trim('{', '}')] = part
                else if (segment != part) return null
            }
            return captured
        }
    }

    /**
     * The routing table: method, path under the server root ({name} takes one segment; {v} is the
     * InstantCore version, {net} the network id, both checked before the handler runs), handler.
     * Adding an endpoint is one line here plus, where it serves a file, its data file.
     */
    private val routes = listOf(
        Route("GET", "InstantCore/{v}/GetNetwork") { network(it) },
        Route("POST", "InstantCore/{v}/gcm") { Reply(204) },
        Route("GET", "$CORE/layout") { c -> fresh(c, file("layout.json").asJsonObject) },
        Route("GET", "$CORE/layout/rocket") { c -> fresh(c, file("layout.json").asJsonObject.getAsJsonObject("rocket")) },
        Route("GET", "$CORE/layout/proximity") { ok(file("layout_proximity.json")) },
        Route("GET", "$CORE/layout/itinerary") { ok(file("layout_itinerary.json")) },
        Route("POST", "$CORE/journeys/{mode}") { c -> c.json()?.let { planner.plan(c["mode"]!!, it, now()) }?.let { ok(it) } ?: Reply(400, error(400, "bad_request", c)) },
        Route("POST", "$CORE/journeys/flextime") { c -> c.json()?.let { planner.flextime(it, now()) }?.let { ok(it) } ?: Reply(400, error(400, "bad_request", c)) },
        Route("GET", "$CORE/banners") { ok(file("banners.json")) },
        Route("GET", "$CORE/usefulLinks") { ok(file("useful_links.json")) },
        Route("GET", "$CORE/launchNews") { ok(obj("timestamp" to stamp(now()), "launchNews" to arr(if (launchNews) objects("launch_news.json").map(::withOwnPicture) else emptyList()))) },
        Route("GET", "images/{name}") { c -> dataFile(c, "images/${c["name"]}") },
        Route("GET", "showcase/{network}/{name}") { c -> dataFile(c, "showcase/${c["network"]}/${c["name"]}") },
        Route("GET", "$CORE/proximity") { proximity(it) },
        Route("GET", "$CORE/proximity/points") { points(it) },
        Route("GET", "$CORE/proximity/points/all") { points(it) },
        Route("GET", "$CORE/places") { places(it) },
        Route("GET", "$CORE/places/history") { ok(obj("places" to JsonArray())) },
        Route("GET", "$CORE/reverseGeocode") { reverseGeocode(it) },
        Route("GET", "$CORE/stopAreas") { stopAreaSearch(it) },
        Route("GET", "$CORE/stopAreas/{id}") { c -> one(c, "stopAreas", stopAreas.byId(c["id"])?.let { stopAreaJson(it, c.position()) }) },
        Route("GET", "$CORE/stopPoints/{id}") { c -> one(c, "stopPoints", stopPoints.byId(c["id"])?.let { stopPointJson(it, c.position()) }) },
        Route("GET", "$CORE/pointOfInterests/{id}") { c -> pois.byId(c["id"])?.let { ok(located(it, c.position())) } ?: notFound(c) },
        Route("GET", "$CORE/lines") { lineSearch(it) },
        Route("GET", "$CORE/lines/{line}") { c -> lines.byId(c["line"])?.let { ok(linesWithDisruptions(listOf(it), withFutures = true)) } ?: notFound(c) },
        Route("GET", "$CORE/lines/{line}/directions") { directions(it) },
        Route("GET", "$CORE/lines/{line}/stopAreas") { lineStopAreas(it) },
        Route("GET", "$CORE/stopAreas/{stopArea}/schedules") { schedules(it) },
        Route("GET", "$CORE/stopPoints/{stopPoint}/schedules") { schedules(it) },
        Route("GET", "$CORE/lines/{line}/stopAreas/{stopArea}/schedules") { schedules(it) },
        Route("GET", "$CORE/lines/{line}/stopPoints/{stopPoint}/schedules") { schedules(it) },
        Route("GET", "$CORE/lines/{line}/stopAreas/{stopArea}/to/{toStopArea}/schedules") { schedules(it) },
        Route("GET", "$CORE/lines/{line}/stopAreas/{stopArea}/timesheets") { c -> board.timesheet(c, now()) { notFound(c) } },
        Route("GET", "$CORE/lines/{line}/stopPoints/{stopPoint}/timesheets") { c -> board.timesheet(c, now()) { notFound(c) } },
        Route("GET", "$CORE/lines/{line}/stopAreas/{stopArea}/to/{toStopArea}/timesheets") { c -> board.timesheet(c, now()) { notFound(c) } },
        Route("GET", "InstantCore/{v}/GetJourneyTimetable") { c -> board.journeyTimetable(c, now()) { notFound(c) } },
        Route("GET", "$CORE/lines/{line}/vehicleJourneys/directions") { c -> board.vehicles(c, now()) { notFound(c) } },
        Route("GET", "$CORE/lines/{line}/todInformation") { c -> board.todInformation(c) { notFound(c) } },
        Route("GET", "$CORE/localities") { c -> board.localities(c) { q, field -> matches(q, field) } },
        Route("GET", "$CORE/localities/{locality}/lines") { c -> board.localityLines(c) { notFound(c) } },
        Route("GET", "$CORE/stopAreas/{stopArea}/accessibilityInfo") { c -> board.accessibility(c, now()) { notFound(c) } },
        Route("GET", "$CORE/stopPoints/{stopPoint}/accessibilityInfo") { c -> board.accessibility(c, now()) { notFound(c) } },
        Route("GET", "$CORE/airports") { board.airports() },
        Route("GET", "InstantCore/{v}/GetAirports") { board.airports() },
        Route("GET", "$CORE/airports/{airport}/flightSchedules") { c -> board.flightSchedules(c, now()) { notFound(c) } },
        Route("POST", "$CORE/qrcode/action") { qrCodeAction(it) },
        Route("GET", "InstantCore/{v}/GetBikeSharingStations") { c -> board.bikeSharingStations(c, now()) },
        Route("GET", "InstantCore/{v}/GetCarSharingStations") { c -> board.carSharingStations(c, now()) },
        Route("GET", "$CORE/parks") { board.parks("park", "parks", now()) },
        Route("GET", "$CORE/parkAndRides") { board.parks("parkAndRide", "parkandrides", now()) },
        Route("GET", "$CORE/maps") { board.maps(url) },
        // a network plan's file, the service zones of an operator that has some, a kick-scooter station
        Route("GET", "plans/{file}") { c -> dataFile(c, "plans/${c["file"]}") },
        Route("GET", "$CORE/{brand}/zones") { serviceZones(it) },
        Route("GET", "$CORE/kickScooterStations/{id}") { c ->
            one(c, "kickScooterStations", mobility.firstOrNull { it.str("kind") == "kickScooterStation" && it.id == c["id"] }?.let { located(withoutKind(it), c.position()) })
        },
        Route("GET", "$CORE/disruptions") { ok(obj("timestamp" to stamp(now()), "currentDisruptions" to arr(disruptions.filter { isCurrent(it) && it.lineIds().isEmpty() }.map(::disruptionJson)))) },
        Route("GET", "$CORE/disruptions/{id}") { c -> disruptions.byId(c["id"])?.let { ok(disruptionJson(it)) } ?: notFound(c) },
        Route("GET", "$CORE/disruptions/boards") { ok(obj("timestamp" to stamp(now()), "lines" to arr(lines.map(::timeSortedLine)))) },
        Route("GET", "$CORE/disruptions/boards/subnetworks") { subNetworksBoard() },
        Route("GET", "$CORE/disruptions/boards/lines") { boardLines(it) },
        Route("GET", "$CORE/lines/disruptions") { lineDisruptions(it) },
        Route("POST", "$CORE/alerting/subscribers") { addSubscriber(it) },
        Route("GET", "$CORE/alerting/subscribers/{id}") { c -> alertSubscribers[c["id"]]?.let { ok(it) } ?: subscriberNotFound(c) },
        Route("POST", "$CORE/alerting/subscribers/{id}") { updateSubscriber(it) },
        Route("DELETE", "$CORE/alerting/subscribers/{id}") { c -> alertSubscribers.remove(c["id"])?.let { Reply(204) } ?: subscriberNotFound(c) },
        Route("GET", "$CORE/userRoadTrafficAlerts") { c -> user(c)?.let { ok(obj("userRoadTrafficAlerts" to arr(roadAlerts(it)))) } ?: Reply(401, error(401, "invalid_token", c)) },
        Route("POST", "$CORE/userRoadTrafficAlerts") { saveRoadAlerts(it) },
        Route("POST", "$CORE/checkData") { checkData(it) },
        Route("POST", "$CORE/frontendTags/batch") { saveFrontendTags(it) },
        Route("GET", "$CORE/users/me/favorites/places") { signedIn(it) { a -> favorites.places(a.userId) } },
        Route("POST", "$CORE/users/me/favorites/places") { signedIn(it) { a -> favorites.addPlace(a.userId, it) } },
        Route("POST", "$CORE/users/me/favorites/places/{favoriteId}") { signedIn(it) { a -> favorites.updatePlace(a.userId, it) } },
        Route("DELETE", "$CORE/users/me/favorites/places/{favoriteId}") { signedIn(it) { a -> favorites.delete(a.userId, "places", it) } },
        Route("GET", "$CORE/users/me/favorites/lines") { signedIn(it) { a -> favorites.lines(a.userId) } },
        Route("POST", "$CORE/users/me/favorites/lines") { signedIn(it) { a -> favorites.addLine(a.userId, it) } },
        Route("DELETE", "$CORE/users/me/favorites/lines/{favoriteId}") { signedIn(it) { a -> favorites.delete(a.userId, "lines", it) } },
        Route("GET", "$CORE/users/me/favorites/schedules") { signedIn(it) { a -> favorites.schedules(a.userId) } },
        Route("PUT", "$CORE/users/me/favorites/schedules/{kind}") { signedIn(it) { a -> favorites.addSchedule(a.userId, it) } },
        Route("DELETE", "$CORE/users/me/favorites/schedules/{favoriteId}") { signedIn(it) { a -> favorites.delete(a.userId, "schedules", it) } },
        Route("POST", "$CORE/users/me/favorites/order") { signedIn(it) { a -> favorites.reorder(a.userId, it) } },
        Route("POST", "$CORE/users/me/sync") { signedIn(it) { a -> favorites.sync(a.userId, it) } },
        Route("POST", "$USER/login") { login(it) },
        Route("GET", "$USER/users/me") { c -> user(c)?.let { ok(it) } ?: Reply(401, error(401, "invalid_token", c)) },
        Route("GET", "$USER/authentication/options") { ok(file("auth_options.json")) },
        Route("POST", "$USER/users/me/transitPassesItineraryPricing") { savePasses(it) },
        Route("POST", "$USER/users") { register(it) },
        Route("PUT", "$USER/phones/{to}") { sendCode(it, phone = true) },
        Route("POST", "$USER/phones/{to}/validate") { checkCode(it) },
        Route("PUT", "$USER/emails/{to}") { sendCode(it, phone = false) },
        Route("POST", "$USER/emails/{to}/validate") { checkCode(it) },
        Route("POST", "$USER/users/{email}/password_reset") { passwordReset(it) },
        Route("POST", "$USER/users/{email}/password") { newPassword(it) },
        Route("POST", "$USER/users/me") { signedIn(it) { account -> updateProfile(it, account) } },
        Route("DELETE", "$USER/users/me") { signedIn(it) { account -> deleteAccount(account) } },
        Route("POST", "$CORE/users/me/logout") { c -> c.header("Authorization")?.removePrefix("Bearer ")?.let { accessTokens.remove(it) }; done() },
        Route("POST", "$USER/users/me/image") { signedIn(it) { account -> newImage(it, account) } },
        Route("GET", "$USER/users/me/kycStatus") { signedIn(it) { account -> ok(obj("statusKyc" to (account.data.str("kyc") ?: "ANY"), "needUpload" to (account.data.str("kyc") in setOf(null, "ANY", "REFUSED")))) } },
        Route("POST", "$USER/users/me/kyc") { signedIn(it) { account -> if (it.body.isBlank()) Reply(400, error(400, "bad_request", it)) else { account.data.addProperty("kyc", "IN_VALIDATION"); done() } } },
        Route("PUT", "$USER/users/me/vehicles") { signedIn(it) { account -> saveVehicle(it, account, null) } },
        Route("POST", "$USER/users/me/vehicles/{vehicle}") { signedIn(it) { account -> saveVehicle(it, account, it["vehicle"]) } },
        Route("DELETE", "$USER/users/me/vehicles/{vehicle}") { signedIn(it) { account -> deleteVehicle(it, account) } },
        Route("GET", "$USER/users/{email}/wallets") { ofUser(it) { account -> account.data.getAsJsonObject("wallet")?.let { w -> ok(w) } ?: notFound(it) } },
        Route("PUT", "$USER/users/{email}/wallets") { ofUser(it) { account -> createWallet(it, account) } },
        Route("POST", "$USER/users/{email}/wallets") { ofUser(it) { account -> creditWallet(it, account) } },
        Route("POST", "$USER/users/{email}/wallets/transfer") { ofUser(it) { account -> transferToBank(it, account) } },
        Route("GET", "$USER/users/{email}/transactions") { ofUser(it) { account -> ok(account.data.getAsJsonArray("transactions") ?: JsonArray()) } },
        Route("GET", "$USER/users/{email}/points") { ofUser(it) { account -> ok(obj("points" to (account.data.int("points") ?: 0))) } },
        Route("GET", "$USER/communities") { ok(file("communities.json")) },
        Route("GET", "$USER/communities/{community}") { c -> community(c)?.let { ok(it) } ?: notFound(c) },
        Route("POST", "$USER/communities/{community}/send_code") { communityCode(it) },
        Route("POST", "$USER/communities/{community}/check_code") { communityCheck(it) },
        Route("PUT", "$USER/users/{email}/community/{community}") { ofUser(it) { account -> joinCommunity(it, account) } },
        Route("DELETE", "$USER/users/{email}/community/{community}") { ofUser(it) { account -> account.user.add("communityIds", JsonArray()); done() } },
        Route("GET", "$CORE/notifications") { signedIn(it) { account -> readNotifications(account) } },
        Route("GET", "InstantCore/v1/notifications/unread") { signedIn(it) { account -> ok(obj("count" to account.notifications().count { n -> n.asJsonObject.get("read")?.asBoolean != true })) } },
        Route("GET", "$CORE/transitPass") { ok(file("transit_passes.json")) },
        Route("GET", "InstantCore/{v}/userjourneys") { userJourneysOf(it) },
        Route("GET", "InstantCore/{v}/SendRideSharingRequest") { answerRideSharingRequest(it) },
        Route("POST", "InstantCore/{v}/userjourneys/{userJourney}/ridesharingrequests/{request}/rating") { rateRideSharingRequest(it) },
        Route("GET", "InstantCore/{v}/UpdateRide") { updateRide(it) },
        // ridesharing ads (the ridesharing menu's create an ad and my ads)
        Route("GET", "InstantCore/{v}/ads") { adsOf(it) },
        Route("DELETE", "InstantCore/{v}/ads/{ad}") { c -> if (changedAds.removeIf { it.id == c["ad"] }) Reply(204) else notFound(c) },
        Route("GET", "InstantCore/{v}/ManageRideSharingAd") { manageAd(it) },
        Route("POST", "InstantUser/oauth/token") { oauthToken(it) },
        Route("POST", BIKE) { c -> c.json()?.let { bikeRouter.compute(it, c.query, now()) }?.let { ok(it) } ?: Reply(400, error(400, "bad_request", c)) },
        Route("GET", "$BIKE/{id}") { c -> bikeRouter.byId(c["id"]!!)?.let { ok(arr(listOf(it))) } ?: notFound(c) },
        // on-demand transport (TOD) trips of the signed-in user
        Route("GET", "$CORE/userjourneys") { signedIn(it) { a -> ok(arr(todTrips(a).map(::todTripJson))) } },
        Route("GET", "$CORE/userjourneys/{userJourney}/live") { c -> signedIn(c) { a -> todTrips(a).byId(c["userJourney"])?.let(::todLive)?.let(::ok) ?: notFound(c) } },
    )

    // ---- data (read once) -------------------------------------------------------------------
    private val files = ConcurrentHashMap<String, JsonElement>()
    private fun file(name: String): JsonElement = files.getOrPut(name) { File(dataDir, name).reader(Charsets.UTF_8).use(JsonParser::parseReader) }
    private fun objects(name: String): List<JsonObject> = file(name).asJsonArray.map { it.asJsonObject }

    private val network by lazy { file("network.json").asJsonObject }
    private val zone by lazy { ZoneId.of(network.str("timezone") ?: "UTC") }
    private val stopAreas by lazy { objects("stop_areas.json") }
    private val stopPoints by lazy { objects("stop_points.json") }
    private val lines by lazy { objects("lines.json") }
    private val timetables by lazy { objects("timetables.json") }
    private val disruptions by lazy { objects("disruptions.json") }
    private val addresses by lazy { objects("places.json") }
    private val pois by lazy { objects("pois.json") }
    /** Bike-sharing stations, free-floating vehicles, car-sharing stations and car parks; "kind" names the proximity field. */
    private val mobility by lazy { objects("mobility.json") }
    private val users: MutableList<JsonObject> by lazy { Collections.synchronizedList(objects("users.json").toMutableList()) }
    private val bikeRouter by lazy {
        BikeRouter(stopAreas.map { it.str("name")!! to it.latLon() } + addresses.filter { it.str("type") != "city" }.map { it.str("name")!! to it.latLon() } +
            pois.map { it.str("name")!! to it.latLon() }, zone)
    }

    private val board by lazy {
        ScheduleBoard(stopPoints, stopAreas, lines, timetables, addresses, objects("elevators.json"), objects("airports.json"),
            mobility, objects("tod_zones.json"), objects("network_maps.json"), zone) { lineJson(it) }
    }

    /** Each account's favourite places and lines. */
    private val favorites = FavoriteStore { lines.byId(it) }

    private val planner by lazy {
        JourneyPlanner(stopPoints, stopAreas, lines, timetables, objects("taxis.json"), objects("ridehailing.json"), objects("ridesharing.json"), addresses,
            mobility, objects("tod_zones.json"), objects("altitudes.json"), zone, { disruptions.filter(::isCurrent) }, { stopPointJson(it, null) }, { lineJson(it) })
    }

    private fun now(): ZonedDateTime = ZonedDateTime.now(clock).withZoneSameInstant(zone).truncatedTo(ChronoUnit.SECONDS)

    // ---- network, layout ----------------------------------------------------------------------
    private fun network(c: Call): Reply =
        ok(obj("networks" to arr(listOf(network).filter { it.str("id") == c["key"] })))

    /** 304 when the If-Modified-Since header is not older than the document's lastUpdate. */
    private fun fresh(c: Call, document: JsonObject): Reply {
        val since = c.header("If-Modified-Since")
        val lastUpdate = document.str("lastUpdate")
        val unchanged = since != null && lastUpdate != null &&
            (since == lastUpdate || (instant(since) ?: Instant.MIN) >= (instant(lastUpdate) ?: Instant.MAX))
        return if (unchanged) Reply(304) else ok(document)
    }

    // ---- around me ------------------------------------------------------------------------------
    private fun proximity(c: Call): Reply {
        val at = c.position() ?: return Reply(400, error(400, "lat and lon are required", c))
        val radius = c.double("precision") ?: RADIUS
        val accessible = c["accessibility"] == "true"
        val found = stopAreas
            .filter { sa -> !accessible || stopPoints.any { it.str("stopArea") == sa.id && it.str("wheelchairboarding") == "1" } }
            .map { distance(at, it.latLon()) to obj("stopArea" to stopAreaJson(it, at)) } +
            pois.filter { !accessible }.map { distance(at, it.latLon()) to obj("pointOfInterest" to located(it, at)) } +
            mobility.filter { !accessible }.map { distance(at, it.latLon()) to obj(it.str("kind")!! to located(withoutKind(it), at)) }
        val near = found.filter { it.first <= radius }.sortedBy { it.first }.take(c.int("limit") ?: 30)
            .map { (d, item) -> item.apply { addProperty("distance", d.roundToInt()) } }
        return ok(obj("proximities" to arr(near), "shapes" to JsonArray()))
    }

    /** The service zones of an operator (one isZoned in network.json), each zone's geometries sent as the serialized FeatureCollection the API sends. */
    private fun serviceZones(c: Call): Reply {
        val zones = objects("service_zones.json").firstOrNull { it.str("operatorId") == c["brand"] } ?: return notFound(c)
        return ok(zones.deepCopy().apply {
            getAsJsonArray("zones").map { it.asJsonObject }.forEach { it.addProperty("geometries", GSON.toJson(it.get("geometries"))) }
        })
    }

    /** Map points around lat/lon, inside the corners given as coord=lat,lon, or all of them. */
    private fun points(c: Call): Reply {
        val corners = c.all("coord").mapNotNull(::parseLatLon)
        val at = c.position()
        val candidates = stopAreas.map { sa ->
            sa.latLon() to obj("stopAreaPoint" to obj("id" to sa.id, "lat" to sa.dbl("lat"), "lon" to sa.dbl("lon"),
                "mode" to linesAt(stopPointIds(sa.id!!)).firstNotNullOfOrNull { it.str("mode") }, "operatorId" to sa.str("operatorId")))
        } + pois.map { it.latLon() to obj("pointOfInterest" to it) } +
            mobility.map { it.latLon() to obj(it.str("kind")!! + "Point" to obj("id" to it.id, "lat" to it.dbl("lat"), "lon" to it.dbl("lon"),
                "mode" to it.str("type"), "operatorId" to it.str("operatorId"))) }
        val inside = when {
            corners.isNotEmpty() -> candidates.filter { (p, _) ->
                p.lat in corners.minOf { it.lat }..corners.maxOf { it.lat } && p.lon in corners.minOf { it.lon }..corners.maxOf { it.lon }
            }
            at != null -> candidates.filter { distance(at, it.first) <= (c.double("radius") ?: RADIUS) }.sortedBy { distance(at, it.first) }
            else -> candidates
        }
        return ok(obj("proximityPoints" to arr(inside.take(c.int("limit") ?: Int.MAX_VALUE).map { it.second }), "shapes" to JsonArray()))
    }

    // ---- places ---------------------------------------------------------------------------------
    private fun places(c: Call): Reply {
        val text = c["search"].orEmpty()
        val at = c.position()
        val found = if (text.isBlank()) emptyList() else
            stopAreas.filter { matches(text, it.str("name"), it.str("city")) }.map {
                it to obj("id" to it.id, "gisTypeId" to it.str("gisTypeId"), "type" to "STOP_AREA", "label" to it.str("name"),
                    "stopArea" to stopAreaJson(it, at, withLines = false))
            } + addresses.filter { matches(text, it.str("name"), it.str("city")) }.map {
                it to obj("id" to it.id, "type" to "ADDRESS", "label" to it.str("name"), "address" to it)
            } + pois.filter { matches(text, it.str("name"), it.str("city"), it.str("address")) }.map {
                it to obj("id" to it.id, "gisTypeId" to it.str("gisTypeId"), "type" to "POI", "label" to it.str("name"),
                    "pointOfInterest" to located(it, at))
            }
        val ranked = found.sortedWith(compareBy<Pair<JsonObject, JsonObject>>(
            { !norm(it.first.str("name").orEmpty()).startsWith(norm(text.trim())) },
            { at?.let { p -> distance(p, it.first.latLon()) } ?: 0.0 },
            { it.first.str("name") },
        ))
        return ok(obj("id" to text, "places" to arr(ranked.take(c.int("limit") ?: 10).map { it.second })))
    }

    private fun reverseGeocode(c: Call): Reply {
        val at = c.position() ?: return Reply(400, error(400, "lat and lon are required", c))
        val nearest = addresses.filter { it.str("type") != "city" }.minByOrNull { distance(at, it.latLon()) }
            ?.takeIf { distance(at, it.latLon()) <= GEOCODE_RADIUS } ?: return notFound(c)
        return ok(obj("id" to nearest.id, "name" to nearest.str("name"), "city" to nearest.str("city"), "postCode" to nearest.str("postCode"),
            "lat" to nearest.dbl("lat"), "lon" to nearest.dbl("lon"), "isValidAddressForRideHailing" to true))
    }

    // ---- stops and lines ------------------------------------------------------------------------
    private fun stopAreaSearch(c: Call): Reply {
        val at = c.position()
        val found = stopAreas.filter { c["search"].isNullOrBlank() || matches(c["search"]!!, it.str("name"), it.str("city")) }
            .sortedBy { sa -> at?.let { distance(it, sa.latLon()) } ?: 0.0 }
        return ok(obj("timestamp" to stamp(now()), "stopAreas" to arr(found.take(c.int("limit") ?: Int.MAX_VALUE).map { stopAreaJson(it, at) })))
    }

    private fun lineSearch(c: Call): Reply {
        val modes = c["modes"]?.split(',', '|')?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }
        val at = c.position()
        val found = lines
            .filter { c["lineid"].isNullOrBlank() || it.id == c["lineid"] }
            .filter { modes == null || it.str("mode") in modes }
            .filter { c["search"].isNullOrBlank() || matches(c["search"]!!, it.str("sName"), it.str("lName")) }
            .sortedBy { line -> at?.let { p -> stopsOf(line.id!!).minOfOrNull { distance(p, it.latLon()) } } ?: 0.0 }
        return ok(linesWithDisruptions(found.take(c.int("limit") ?: Int.MAX_VALUE)))
    }

    /** The lines with their disruption recaps, and their current (with [withFutures], also coming) disruptions. */
    private fun linesWithDisruptions(found: List<JsonObject>, withFutures: Boolean = false) = obj(
        "timestamp" to stamp(now()),
        "lines" to arr(found.map { lineJson(it) }),
        "disruptions" to arr(disruptions.filter { d -> (isCurrent(d) || withFutures && isFuture(d)) && found.any { it.id in d.lineIds() } }.map(::disruptionJson)),
    )

    private fun directions(c: Call): Reply {
        val line = lines.byId(c["line"]) ?: return notFound(c)
        val withStops = c["stopPoints"] == "true"
        return ok(obj("directions" to arr(timetables.filter { it.str("line") == line.id }.map { tt ->
            obj("direction" to tt.str("direction"), "display" to tt.str("display"), "shapes" to JsonArray(),
                "stopPoints" to arr(if (withStops) tt.stops().mapNotNull { stopPoints.byId(it) }.map { stopPointJson(it, null) } else emptyList()))
        })))
    }

    /** The line's stop areas in running order; with directFrom, only those reached from it without changing. */
    private fun lineStopAreas(c: Call): Reply {
        val line = lines.byId(c["line"]) ?: return notFound(c)
        val from = c["directFrom"]
        val ids = timetables.filter { it.str("line") == line.id }.flatMap { tt ->
            val areas = tt.stops().map { stopPoints.byId(it)!!.str("stopArea")!! }
            if (from == null) areas else areas.dropWhile { it != from }.drop(1)
        }.distinct()
        return ok(obj("timestamp" to stamp(now()), "stopAreas" to arr(ids.mapNotNull { stopAreas.byId(it) }.map { stopAreaJson(it, c.position()) })))
    }

    /**
     * A scanned code that names a stop point or a stop area of the data (as the whole code or as a
     * link's last segment) opens that stop's next departures; any other code is refused.
     */
    private fun qrCodeAction(c: Call): Reply {
        val code = c.json()?.str("data")?.trim()?.substringAfterLast('/') ?: return Reply(400, error(400, "bad_request", c))
        val action = stopPoints.byId(code)?.let { obj("action" to "STOPPOINTS_ID_SCHEDULES", "stopPointId" to it.id) }
            ?: stopAreas.byId(code)?.let { obj("action" to "STOPAREAS_ID_SCHEDULES", "stopAreaId" to it.id) }
            ?: return Reply(404, error(404, "Unknown QR code", c))
        return ok(obj("action" to action))
    }

    // ---- next departures --------------------------------------------------------------------------
    private fun schedules(c: Call): Reply {
        val point = c["stopPoint"]?.let { stopPoints.byId(it) ?: return notFound(c) }
        val area = stopAreas.byId(c["stopArea"] ?: point?.str("stopArea")) ?: return notFound(c)
        val line = c["line"]?.let { lines.byId(it) ?: return notFound(c) }
        val to = c["toStopArea"]?.let { stopAreas.byId(it) ?: return notFound(c) }?.let { stopPointIds(it.id!!) }
        val direction = c["direction"]?.takeIf { it.isNotBlank() }
        val at = point?.let { setOf(it.id!!) } ?: stopPointIds(area.id!!)
        val now = now()
        val count = c.int("nbnextdepartures") ?: DEPARTURES
        // a direction runs from this stop when the stop is on it and is not its terminus (and reaches toStopArea after it)
        val running = timetables.filter { tt ->
            (line == null || tt.str("line") == line.id) && (direction == null || tt.str("direction") == direction) &&
                tt.stops().dropLast(1).any { it in at } &&
                (to == null || tt.stops().indexOfFirst { it in to } > tt.stops().indexOfFirst { it in at })
        }
        if (line != null && running.isEmpty()) return notFound(c)
        val byLine = running.groupBy { it.str("line")!! }.map { (lineId, tts) ->
            obj("line" to lineJson(lines.byId(lineId)!!), "type" to "DIRECTION", "types" to arr(listOf(JsonPrimitive("DIRECTION"))),
                "directions" to arr(tts.map { tt ->
                    obj("direction" to obj("direction" to tt.str("direction"), "display" to tt.str("display")),
                        "times" to arr(departures(tt, at, now, count)))
                }))
        }
        return ok(obj(
            "disruptions" to arr(disruptions.filter { d -> isCurrent(d) && running.any { it.str("line") in d.lineIds() } }.map(::disruptionJson)),
            "stopAreas" to arr(listOf(obj("stopArea" to stopAreaJson(area, c.position(), withLines = false), "type" to "LINE",
                "types" to arr(listOf(JsonPrimitive("LINE"))), "lines" to arr(byLine)))),
        ))
    }

    /** The next [count] departures of this direction at one of [at], from its first/last times, headway and speed. */
    private fun departures(tt: JsonObject, at: Set<String>, now: ZonedDateTime, count: Int): List<JsonObject> {
        val stops = tt.stops().map { stopPoints.byId(it)!! }
        val metresPerMinute = tt.dbl("speedKmh")!! * 1000 / 60
        var minutes = 0
        val offsets = stops.mapIndexed { i, sp ->
            if (i > 0) minutes += max(1, ceil(distance(stops[i - 1].latLon(), sp.latLon()) / metresPerMinute).toInt())
            minutes
        }
        val index = stops.dropLast(1).indexOfFirst { it.id in at }
        val stop = stops[index]
        val terminus = stopAreas.byId(stops.last().str("stopArea"))!!
        val first = LocalTime.parse(tt.str("first"))
        val last = LocalTime.parse(tt.str("last"))
        val every = tt.int("every")!!.toLong()
        val times = (-1L..1L).flatMap { d ->
            val day = now.toLocalDate().plusDays(d)
            generateSequence(day.atTime(first).atZone(zone)) { it.plusMinutes(every) }
                .takeWhile { !it.isAfter(day.atTime(last).atZone(zone)) }.toList()
        }.map { start -> start to start.plusMinutes(offsets[index].toLong()) }.filter { !it.second.isBefore(now) }
        return times.sortedBy { it.second }.take(count).map { (start, departure) ->
            obj("businessDate" to start.format(BUSINESS_DATE), "vehicleJourneyId" to "${tt.str("line")}:${tt.str("direction")}:${start.format(JOURNEY)}",
                "vehicleJourneyName" to "${tt.str("line")} ${start.format(HOUR)}", "destinationId" to terminus.id,
                "destinationDisplay" to tt.str("display"), "stopAreaId" to stop.str("stopArea"), "stopPointId" to stop.id,
                "stopPointName" to stop.str("name"), "stopPointLat" to stop.dbl("lat"), "stopPointlon" to stop.dbl("lon"),
                "departureDateTime" to departure.format(OFFSET_TIME), "departureWait" to Duration.between(now, departure).seconds,
                "precision" to 0, "boarding" to "yes", "alighting" to if (index == 0) "no" else "yes", "realTime" to 0,
                "maj" to stamp(now), "majIso8601" to now.format(OFFSET_TIME))
                // under both names the app's two models read: the v3 models' camelCase, the legacy NextDeparture's lowercase
                .also { o -> o.entrySet().toList().forEach { (key, value) -> if (key != key.lowercase()) o.add(key.lowercase(), value) } }
        }
    }

    // ---- disruptions ----------------------------------------------------------------------------
    /** Current and coming disruptions of the lines asked (lineIds, split on "|" or ","), or of every line when none is asked. */
    private fun lineDisruptions(c: Call): Reply {
        val asked = c["lineIds"]?.let { ids -> ids.split('|', ',').mapNotNull { lines.byId(it.trim()) } } ?: lines
        return ok(obj(
            "timestamp" to stamp(now()),
            "lines" to arr(asked.map(::timeSortedLine)),
            "disruptions" to arr(disruptions.filter { d -> (isCurrent(d) || isFuture(d)) && asked.any { it.id in d.lineIds() } }.map(::disruptionJson)),
        ))
    }

    /** One line with its current and coming disruptions (the line under both names the app's two models read). */
    private fun timeSortedLine(line: JsonObject): JsonObject {
        val mine = disruptions.filter { line.id in it.lineIds() }
        return obj("line" to lineJson(line), "lines" to lineJson(line),
            "currentDisruptions" to arr(mine.filter(::isCurrent).map(::disruptionJson)),
            "futureDisruptions" to arr(mine.filter(::isFuture).map(::disruptionJson)))
    }

    /** The lines with their recaps (withDisruptionsOnly=1: only the disrupted ones) and the disruptions the recaps name. */
    private fun boardLines(c: Call): Reply {
        val live = disruptions.filter { isCurrent(it) || isFuture(it) }
        val shown = if (c["withDisruptionsOnly"] == "1") lines.filter { l -> live.any { l.id in it.lineIds() } } else lines
        return ok(obj("timestamp" to stamp(now()), "lines" to arr(shown.map { lineJson(it) }),
            "disruptions" to arr(live.filter { d -> shown.any { it.id in d.lineIds() } }.map(::disruptionJson))))
    }

    /** The lines grouped by sub-network, each with the current and coming disruption ids of its lines. */
    private fun subNetworksBoard(): Reply {
        val live = disruptions.filter { isCurrent(it) || isFuture(it) }
        val groups = lines.filter { it.getAsJsonObject("subNetwork") != null }.groupBy { it.getAsJsonObject("subNetwork").id!! }
        return ok(obj("disruptions" to arr(live.map(::disruptionJson)), "subNetworks" to arr(groups.map { (id, members) ->
            val mine = live.filter { d -> members.any { it.id in d.lineIds() } }
            val worst = mine.firstOrNull()
            obj("id" to id, "name" to members.first().getAsJsonObject("subNetwork").str("name"), "lines" to arr(members.map { lineJson(it) }),
                "disruptions" to obj("level" to (worst?.str("criticity") ?: "NONE"), "category" to (worst?.str("category") ?: "NONE"),
                    "criticity" to (worst?.str("criticity") ?: "NONE"),
                    "currents" to arr(mine.filter(::isCurrent).map { obj("id" to it.id) }),
                    "futures" to arr(mine.filter(::isFuture).map { obj("id" to it.id) })))
        })))
    }

    // ---- disruption alerts of favourite lines -----------------------------------------------------
    private val alertSubscribers = ConcurrentHashMap<String, JsonObject>()

    private fun subscriberNotFound(c: Call) = Reply(404, error(404, "Subscriber not found", c))

    /** A new subscriber for the device in the body's media, with the body's subscriptions applied. */
    private fun addSubscriber(c: Call): Reply {
        val body = c.json() ?: return Reply(400, error(400, "bad_request", c))
        val subscriber = obj("id" to UUID.randomUUID().toString(), "media" to body.getAsJsonObject("media"), "subscriptions" to JsonArray())
        applySubscriptions(subscriber, body)
        alertSubscribers[subscriber.id!!] = subscriber
        return ok(subscriber)
    }

    /** The body's media replaces the subscriber's; its subscriptions are added, updated, deleted, enabled or disabled. */
    private fun updateSubscriber(c: Call): Reply {
        val subscriber = alertSubscribers[c["id"]] ?: return subscriberNotFound(c)
        val body = c.json() ?: return Reply(400, error(400, "bad_request", c))
        body.getAsJsonObject("media")?.let { subscriber.add("media", it) }
        applySubscriptions(subscriber, body)
        return ok(subscriber)
    }

    private fun applySubscriptions(subscriber: JsonObject, body: JsonObject) {
        val current = subscriber.getAsJsonArray("subscriptions").map { it.asJsonObject }.toMutableList()
        body.getAsJsonArray("subscriptions")?.map { it.asJsonObject }?.forEach { asked ->
            val id = asked.id ?: return@forEach
            val type = asked.str("type") ?: "LINE"
            val existing = current.firstOrNull { it.id == id && it.str("type") == type }
            when (asked.str("action")) {
                "DELETE" -> current.remove(existing)
                "ENABLE", "DISABLE" -> existing?.addProperty("status", if (asked.str("action") == "ENABLE") "ENABLED" else "DISABLED")
                else -> {
                    val line = if (type == "LINE") lines.byId(id)?.let { lineJson(it) } else null
                    val schedules = asked.getAsJsonArray("schedules") ?: existing?.getAsJsonArray("schedules") ?: JsonArray()
                    current.remove(existing)
                    current += obj("id" to id, "type" to type, "status" to (asked.str("status") ?: "ENABLED"), "line" to line, "schedules" to schedules)
                }
            }
        }
        subscriber.add("subscriptions", arr(current))
    }

    // ---- on-demand transport (TOD) trips -----------------------------------------------------------
    /** The account's trips of tod_trips.json. */
    private fun todTrips(a: Account): List<JsonObject> = objects("tod_trips.json").filter { it.get("userId").asLong == a.userId }

    /** The trip's times of day (HH:mm) at dayOffset days from today, as the app reads them; its vehicle is told by the live call. */
    private fun todTime(day: Int, hhmm: String) =
        now().toLocalDate().plusDays(day.toLong()).atTime(LocalTime.parse(hhmm)).atZone(zone).format(OFFSET_TIME)

    private fun todTripJson(trip: JsonObject): JsonObject = trip.deepCopy().apply {
        val day = remove("dayOffset").asInt
        remove("userId"); remove("vehicle")
        str("departure")?.let { addProperty("departure", todTime(day, it)) }
        getAsJsonArray("steps").map { it.asJsonObject }.forEach { step ->
            listOf("earliestDeparture", "latestDeparture", "earliestArrival", "latestArrival").forEach { k -> step.str(k)?.let { step.addProperty(k, todTime(day, it)) } }
        }
    }

    /**
     * Where the trip's vehicle is and how it runs; the arrival is the trip's latest one, the next refresh a minute away.
     * A trip with no vehicle assigned yet has no live state (null: 404).
     */
    private fun todLive(trip: JsonObject): JsonObject? {
        val vehicle = trip.getAsJsonObject("vehicle") ?: return null
        val day = trip.int("dayOffset")!!
        val to = trip.getAsJsonObject("to")
        return obj("vehicleType" to vehicle.str("type"), "vehicleStatus" to vehicle.str("status"),
            "status" to if (vehicle.str("status") == "ARRIVED") "COMPLETED" else "VEHICLE_INCOMING",
            "vehiclePosition" to obj("latitude" to vehicle.dbl("lat"), "longitude" to vehicle.dbl("lon")),
            "destination" to obj("latitude" to to.dbl("lat"), "longitude" to to.dbl("lon")),
            "arrivalHour" to todTime(day, trip.getAsJsonArray("steps").last().asJsonObject.str("latestArrival")!!),
            "nextRefreshTime" to now().plusMinutes(1).format(OFFSET_TIME))
    }

    // ---- ridesharing user journeys (the waiting room and the live ride) ----------------------------
    /**
     * The user journeys of userjourneys.json as the handlers change them (request answers, ratings,
     * shared positions, ride actions), until [restoreUserJourneys] brings back the file's.
     */
    @Volatile private var changedUserJourneys: List<JsonObject>? = null
    private val userJourneys: List<JsonObject>
        get() = changedUserJourneys ?: synchronized(this) {
            // one copy for all: two requests at once (the app's start and a shared position) made two, and one change was lost
            changedUserJourneys ?: objects("userjourneys.json").map { it.deepCopy() }.also { changedUserJourneys = it }
        }

    /** For a test that starts a ride from the data as written (the server lives as long as the JVM). */
    fun restoreUserJourneys() { changedUserJourneys = null }

    /** A user journey as answered: its departure and its requests' are departureInMinutes from now. */
    private fun userJourneyJson(uj: JsonObject): JsonObject {
        val now = now()
        return uj.deepCopy().apply {
            addProperty("departure", now.plusMinutes(remove("departureInMinutes").asLong).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
            getAsJsonArray("requests").forEach {
                val request = it.asJsonObject
                request.addProperty("departuredatetime", now.plusMinutes(request.remove("departureInMinutes").asLong).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")))
            }
        }
    }

    /** A user's journeys (userid), or the one asked (userjourneyid, when not empty); a user with no account gets 404. */
    private fun userJourneysOf(c: Call): Reply {
        val userId = c["userid"]?.toLongOrNull()
        if (userId != null && userById(userId) == null) return notFound(c)
        val asked = c["userjourneyid"]?.takeIf { it.isNotEmpty() }
        val found = userJourneys.filter { uj ->
            (userId == null || uj.getAsJsonObject("user").get("id").asLong == userId) && (asked == null || uj.id == asked)
        }
        return ok(obj("timestamp" to stamp(now()), "userjourneys" to arr(found.map(::userJourneyJson))))
    }

    private fun requestsOf(uj: JsonObject): List<JsonObject> = uj.getAsJsonArray("requests").map { it.asJsonObject }

    /**
     * The answer to the request between two user journeys: accepted, refused, cancelled, picked up
     * (by one side, then by both) or completed.
     */
    private fun answerRideSharingRequest(c: Call): Reply {
        val request = userJourneys.flatMap(::requestsOf).firstOrNull {
            it.str("fromuserjourneyid") == c["fromujid"] && it.str("touserjourneyid") == c["toujid"]
        } ?: return notFound(c)
        val status = when (c["action"]) {
            "ACCEPT" -> "ACCEPTED"
            "REFUSE" -> "REFUSED"
            "CANCEL" -> "CANCELED"
            "PICKUP" -> if (request.str("status") in setOf("DRIVER_PICKED_UP", "PASSENGER_PICKED_UP")) "BOTH_PICKED_UP" else "DRIVER_PICKED_UP"
            "COMPLETE" -> "COMPLETED"
            else -> return Reply(400, error(400, "bad_request", c))
        }
        request.addProperty("status", status)
        return done()
    }

    /** A rating of a completed request of the user journey; a request is rated once. */
    private fun rateRideSharingRequest(c: Call): Reply {
        val request = userJourneys.firstOrNull { it.id == c["userJourney"] }?.let(::requestsOf)?.firstOrNull { it.id == c["request"] } ?: return notFound(c)
        val rating = c.json()?.get("rating")?.takeIf { it.isJsonPrimitive }?.asDouble ?: return Reply(400, error(400, "bad_request", c))
        if (request.str("status") != "COMPLETED" || request.get("hasrated")?.asBoolean == true || rating !in 1.0..5.0) return Reply(400, error(400, "bad_request", c))
        request.addProperty("hasrated", true)
        request.addProperty("rating", rating)
        return Reply(204)
    }

    /** A position shared during the ride (action 0 start, 1 position, 2 end): kept on the user journey, which is answered. */
    private fun updateRide(c: Call): Reply {
        val uj = userJourneys.firstOrNull { it.id == c["userjourneyid"] } ?: return notFound(c)
        val position = c["position"]?.let(::parseLatLon) ?: return Reply(400, error(400, "bad_request", c))
        uj.add("position", obj("latitude" to position.lat, "longitude" to position.lon, "bearing" to (c.double("bearing") ?: 0.0), "dateupdate" to c["updatedate"]))
        when (c["action"]) {
            "0" -> uj.addProperty("status", 1)
            "2" -> uj.addProperty("status", 2)
        }
        return ok(userJourneyJson(uj))
    }

    // ---- ridesharing ads (my ads, create an ad) ---------------------------------------------------
    /** The ads of ads.json as created, disabled and deleted since, until [restoreAds] brings back the file's. */
    @Volatile private var storedAds: MutableList<JsonObject>? = null
    private val changedAds: MutableList<JsonObject>
        get() = storedAds ?: synchronized(this) {
            storedAds ?: Collections.synchronizedList(objects("ads.json").map { ad ->
                ad.deepCopy().apply { addProperty("outmindep", now().plusMinutes(remove("departureInMinutes").asLong).format(AD_DATE)) }
            }.toMutableList()).also { storedAds = it }
        }

    fun restoreAds() { storedAds = null }

    /** A user's ads (userid), or the one asked (ridesharingadid, when not empty). */
    private fun adsOf(c: Call): Reply {
        val userId = c["userid"]?.toLongOrNull()
        val asked = c["ridesharingadid"]?.takeIf { it.isNotEmpty() }
        val found = changedAds.toList().filter { (userId == null || it.get("userid").asLong == userId) && (asked == null || it.id == asked) }
        return ok(obj("timestamp" to stamp(now()), "adCount" to found.size, "ridesharingads" to arr(found.map(::adJson))))
    }

    /** An ad as the app reads it: where it leaves (lat, lon) and goes, its driver, its departure. */
    private fun adJson(ad: JsonObject): JsonObject {
        val from = adPlace(ad.str("from"))!!
        val to = adPlace(ad.str("to"))!!
        val owner = userById(ad.get("userid").asLong)
        val departure = LocalDateTime.parse(ad.str("outmindep"), AD_DATE)
        return obj("id" to ad.id, "type" to ad.str("type"), "triptype" to ad.str("triptype"), "disabled" to ad.int("disabled"),
            "lat" to from.dbl("lat"), "lon" to from.dbl("lon"),
            "user" to obj("id" to ad.get("userid").asString, "alias" to owner?.str("alias").orEmpty(), "imageUrl" to owner?.str("imageUrl").orEmpty()),
            "cityfrom" to from.str("city"), "cityto" to to.str("city"), "addressfrom" to from.str("name"), "addressto" to to.str("name"),
            "departuretime" to departure.format(HOUR), "outwardmindeparturedate" to ad.str("outmindep"), "outwardmaxdeparturedate" to ad.str("outmaxdep"),
            "price" to ad.int("price"), "comment" to ad.str("comment"))
    }

    /** A place the app sends as TYPE|id (a stop area, an address or a POI of the data) or as lat,lon. */
    private fun adPlace(ws: String?): JsonObject? {
        val id = ws?.substringAfterLast('|')?.takeIf { it.isNotEmpty() } ?: return null
        (stopAreas.byId(id) ?: addresses.byId(id) ?: pois.byId(id))?.let { return obj("name" to it.str("name"), "city" to it.str("city"), "lat" to it.latLon().lat, "lon" to it.latLon().lon) }
        return parseLatLon(id)?.let { obj("name" to id, "city" to "", "lat" to it.lat, "lon" to it.lon) }
    }

    /** ManageRideSharingAd: C creates a one-off ad of the user (from, to and outmindep needed), X1 disables one, X0 enables it again. */
    private fun manageAd(c: Call): Reply {
        return when (c["action"]) {
            "C" -> {
                val userId = c["userid"]?.toLongOrNull()?.takeIf { userById(it) != null }
                val departure = c["outmindep"]?.let { runCatching { LocalDateTime.parse(it, AD_DATE) }.getOrNull() }
                if (userId == null || departure == null || adPlace(c["from"]) == null || adPlace(c["to"]) == null || c["type"] !in setOf("DRIVER", "PASSENGER"))
                    return Reply(400, error(400, "bad_request", c))
                val id = "AD:" + UUID.randomUUID().toString().take(8)
                changedAds += obj("id" to id, "userid" to userId, "type" to c["type"], "triptype" to (c["triptype"] ?: "ONEWAY"), "disabled" to 0,
                    "from" to c["from"], "to" to c["to"], "outmindep" to c["outmindep"], "outmaxdep" to c["outmaxdep"],
                    "price" to (c.int("price") ?: 0), "comment" to c["comment"])
                ok(obj("id" to id))
            }
            "X1", "X0" -> changedAds.firstOrNull { it.id == c["ridesharingadid"] }?.let { ad ->
                ad.addProperty("disabled", if (c["action"] == "X1") 1 else 0)
                ok(JsonObject())
            } ?: notFound(c)
            else -> Reply(400, error(400, "bad_request", c))
        }
    }

    // ---- road traffic alerts of the account --------------------------------------------------------
    private val roadAlertChoices = ConcurrentHashMap<Long, Map<String, JsonObject>>()

    /** Every road alert theme of the network, as the user last saved it (off until then). */
    private fun roadAlerts(user: JsonObject): List<JsonObject> {
        val saved = roadAlertChoices[user.get("id").asLong].orEmpty()
        return objects("road_alerts.json").map { theme ->
            theme.deepCopy().apply {
                saved[theme.str("themeKey")]?.entrySet()?.forEach { (key, value) -> if (key != "themeKey") add(key, value) }
                if (!has("enabled")) addProperty("enabled", false)
            }
        }
    }

    private fun saveRoadAlerts(c: Call): Reply {
        val user = user(c) ?: return Reply(401, error(401, "invalid_token", c))
        val body = c.json() ?: return Reply(400, error(400, "bad_request", c))
        val themes = objects("road_alerts.json").mapNotNull { it.str("themeKey") }.toSet()
        val asked = body.getAsJsonArray("userRoadTrafficAlerts")?.map { it.asJsonObject }.orEmpty()
        if (asked.any { it.str("themeKey") !in themes }) return Reply(400, error(400, "unknown_theme", c))
        roadAlertChoices[user.get("id").asLong] = asked.associateBy { it.str("themeKey")!! }
        // the saved themes in the answer: the app takes a success's body (a 204 has none)
        return ok(obj("userRoadTrafficAlerts" to arr(roadAlerts(user))))
    }

    private fun isCurrent(d: JsonObject): Boolean {
        val now = now().toInstant()
        return instant(d.str("startValidity"))!! <= now && d.str("endValidity")?.let { now < instant(it)!! } ?: true
    }

    private fun isFuture(d: JsonObject) = instant(d.str("startValidity"))!! > now().toInstant()

    private fun disruptionJson(d: JsonObject) = d.deepCopy().apply {
        add("lines", arr(d.lineIds().mapNotNull { lines.byId(it) }.map { lineJson(it, recap = false) }))
        // the names the app's older disruption model reads
        addProperty("operatorid", d.str("operatorId"))
        addProperty("issued", d.str("issueDate"))
    }

    // ---- stale favourites ------------------------------------------------------------------------

    /**
     * Checks the places and lines the app keeps against the network: a stop area that was renamed
     * or moved has changed (newname/newlat/newlon give it as it is now), one that is gone is
     * deprecated, and a line that is gone is to be deleted. Other places are answered as sent.
     */
    private fun checkData(c: Call): Reply {
        val body = c.json() ?: return Reply(400, error(400, "bad_request", c))
        fun items(key: String) = body.getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty()
        val places = items("places").map { p ->
            val isStop = p.str("type")?.replace("_", "") == "STOPAREA"
            val current = if (isStop) stopAreas.byId(p.id) else p
            val changed = isStop && current != null && (current.str("name") != p.str("name") ||
                p.dbl("lat") == null || p.dbl("lon") == null || distance(current.latLon(), LatLon(p.dbl("lat")!!, p.dbl("lon")!!)) > 1.0)
            obj("type" to p.str("type"), "id" to p.id, "name" to p.str("name"), "lat" to p.dbl("lat"), "lon" to p.dbl("lon"),
                "hasChanged" to changed, "isDeprecated" to (current == null), "toDelete" to false, "newid" to p.id,
                "newname" to (current ?: p).str("name"), "newlat" to (current ?: p).dbl("lat"), "newlon" to (current ?: p).dbl("lon"))
        }
        val lineItems = items("lines").map { l ->
            val gone = lines.byId(l.id) == null
            obj("type" to l.str("type"), "id" to l.id, "lName" to l.str("lName"), "operatorId" to l.str("operatorId"),
                "hasChanged" to false, "isDeprecated" to gone, "toDelete" to gone)
        }
        return ok(obj("timestamp" to stamp(now()), "data" to arr(places + lineItems)))
    }

    // ---- front-end (BI) tags ----------------------------------------------------------------------
    /** A batch of tags, each {tag, events: [{key, value}]}, is taken; any other body is refused. */
    private fun saveFrontendTags(c: Call): Reply {
        val batch = runCatching { JsonParser.parseString(c.body).asJsonArray.map { it.asJsonObject } }.getOrNull()
        if (batch == null || batch.any { it.str("tag") == null || it.get("events")?.isJsonArray != true }) return Reply(400, error(400, "bad_request", c))
        return done()
    }

    // ---- account --------------------------------------------------------------------------------
    private class Grant(val subject: Long?, val expiresAt: Instant)
    private val accessTokens = ConcurrentHashMap<String, Grant>()
    private val refreshTokens = ConcurrentHashMap<String, Long>()

    private fun login(c: Call): Reply {
        val body = c.json() ?: return Reply(400, error(400, "bad_request", c))
        val name = body.str("username") ?: body.str("login") ?: body.str("email")
        val account = users.firstOrNull {
            val user = it.getAsJsonObject("user")
            (user.str("username") == name || user.str("email") == name) && it.str("password") == body.str("password")
        } ?: return Reply(401, error(401, "invalid_grant", c))
        return ok(issue(account.getAsJsonObject("user").get("id").asLong))
    }

    private fun user(c: Call): JsonObject? {
        val grant = c.header("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it] } ?: return null
        if (grant.subject == null || grant.expiresAt <= now().toInstant()) return null
        return userById(grant.subject)
    }

    private fun userById(id: Long): JsonObject? = users.map { it.getAsJsonObject("user") }.firstOrNull { it.get("id").asLong == id }

    /** The passes the user's fares are priced with: the ids of the body's passes, whatever list holds them. */
    private fun savePasses(c: Call): Reply {
        val user = user(c) ?: return Reply(401, error(401, "invalid_token", c))
        val body = runCatching { JsonParser.parseString(c.body) }.getOrNull() ?: return Reply(400, error(400, "bad_request", c))
        val entries = when {
            body.isJsonArray -> body.asJsonArray
            body.isJsonObject -> body.asJsonObject.entrySet().map { it.value }.firstOrNull { it.isJsonArray }?.asJsonArray ?: JsonArray()
            else -> JsonArray()
        }
        val ids = entries.mapNotNull { e -> if (e.isJsonPrimitive) e.asString else e.asJsonObject.str("id") }
        user.add("transitPassesItineraryPricing", arr(ids.map { obj("id" to it) }))
        return done()
    }

    /** An account of users.json as the handlers change it: its record (password, wallet, points...) and its user. */
    private class Account(val data: JsonObject) {
        val user: JsonObject get() = data.getAsJsonObject("user")
        val userId: Long get() = user.get("id").asLong
        fun notifications(): JsonArray = data.getAsJsonArray("notifications") ?: JsonArray().also { data.add("notifications", it) }
    }

    private fun account(c: Call): Account? = user(c)?.let { u -> users.firstOrNull { it.getAsJsonObject("user") === u }?.let(::Account) }
    private fun byEmail(email: String?): Account? = users.firstOrNull { it.getAsJsonObject("user").str("email").equals(email, ignoreCase = true) }?.let(::Account)
    /**
     * Its 401 carries no WWW-Authenticate header, unlike HTTP, which requires one in every 401
     * answer; the same holds for the other 401s here.
     */
    private fun signedIn(c: Call, handle: (Account) -> Reply): Reply = account(c)?.let(handle) ?: Reply(401, error(401, "invalid_token", c))
    /** The legacy calls name the account by e-mail in the path; it must be the signed-in one. */
    private fun ofUser(c: Call, handle: (Account) -> Reply): Reply = signedIn(c) { a ->
        if (a.user.str("email").equals(c["email"], ignoreCase = true)) handle(a) else Reply(403, error(403, "forbidden", c))
    }
    private fun done() = ok(JsonObject())
    private fun refused(status: Int, type: String, c: Call) = Reply(status, error(status, type, c))

    /** The codes sent by SMS or e-mail (phone number or address -> code), as the user would read them. */
    val sentCodes = ConcurrentHashMap<String, String>()
    /** The reset links mailed (e-mail -> token). */
    val resetTokens = ConcurrentHashMap<String, String>()
    /** The link of the reset mail sent to [email], which the app opens (the app's package as scheme). */
    fun resetLink(email: String): String? =
        resetTokens[email]?.let { "com.is.android://password_reset?email=${URLEncoder.encode(email, "UTF-8")}&token=$it" }
    private val confirmed = Collections.synchronizedSet(HashSet<String>())

    private fun isPhone(s: String) = Regex("^(\\+[0-9]{10,14})|([0-9]{10})$").matches(s)
    private fun isEmail(s: String?) = s != null && Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(s)
    private fun phoneUsed(phone: String) = users.any { it.getAsJsonObject("user").let { u -> u.str("internationalPhone") == phone || u.str("phone") == phone } }

    /** A code goes to a valid number or address; a number already on an account is refused. */
    private fun sendCode(c: Call, phone: Boolean): Reply {
        val to = c["to"]!!
        if (phone && !isPhone(to)) return refused(400, "PHONE_INVALID", c)
        if (!phone && !isEmail(to)) return refused(400, "EMAIL_INVALID", c)
        if (phone && phoneUsed(to)) return refused(409, "PHONE_ALREADY_USED", c)
        if (!phone && byEmail(to) != null) return refused(409, "EMAIL_ALREADY_USED", c)
        sentCodes[to] = Random.nextInt(100000, 1000000).toString()
        return done()
    }

    private fun checkCode(c: Call): Reply {
        val to = c["to"]!!
        if (sentCodes[to] == null || sentCodes[to] != c["code"]) return refused(400, "INVALID_CODE", c)
        sentCodes.remove(to)
        confirmed += to
        return done()
    }

    /** A new account: a new e-mail, and a phone number only once its code was confirmed. The answer is its token. */
    private fun register(c: Call): Reply {
        val body = c.json() ?: return refused(400, "bad_request", c)
        val email = body.str("email")
        val phone = body.str("phone").orEmpty()
        if (!isEmail(email)) return refused(400, "EMAIL_INVALID", c)
        if (byEmail(email) != null) return refused(409, "EMAIL_ALREADY_USED", c)
        if (phone.isNotEmpty() && phoneUsed(phone)) return refused(409, "PHONE_ALREADY_USED", c)
        if (phone.isNotEmpty() && phone !in confirmed) return refused(400, "PHONE_INVALID", c)
        if (body.str("password").isNullOrEmpty()) return refused(400, "bad_request", c)
        val id = synchronized(users) { (users.maxOfOrNull { it.getAsJsonObject("user").get("id").asLong } ?: 0) + 1 }
        val user = obj("id" to id, "username" to email, "email" to email, "firstname" to body.str("firstname"), "lastname" to body.str("lastname"),
            "phone" to phone.ifEmpty { null }, "internationalPhone" to phone.ifEmpty { null }, "birthdate" to body.str("birthdate")?.ifEmpty { null },
            "authorities" to arr(listOf(JsonPrimitive("ROLE_USER"))), "vehicles" to JsonArray(), "transitPasses" to JsonArray(),
            "communityIds" to JsonArray(), "hasWallet" to false, "transitPassesItineraryPricing" to JsonArray())
        users += obj("password" to body.str("password"), "user" to user)
        return ok(issue(id))
    }

    /** The reset link goes to a known account's address. */
    private fun passwordReset(c: Call): Reply {
        val account = byEmail(c["email"]) ?: return notFound(c)
        resetTokens[account.user.str("email")!!] = UUID.randomUUID().toString()
        return done()
    }

    /** The new password of a reset, with the token of its link; an unknown account or link is refused. */
    private fun newPassword(c: Call): Reply {
        val account = byEmail(c["email"]) ?: return notFound(c)
        val body = c.json() ?: return refused(400, "bad_request", c)
        val email = account.user.str("email")!!
        if (resetTokens[email] == null || resetTokens[email] != body.str("token")) return notFound(c)
        resetTokens.remove(email)
        account.data.addProperty("password", body.str("password"))
        return done()
    }

    /** POST users/me takes any part of the profile: identity, address, phone, password, preferences. */
    private fun updateProfile(c: Call, account: Account): Reply {
        val body = c.json() ?: return refused(400, "bad_request", c)
        val user = account.user
        body.getAsJsonObject("password")?.let { change ->
            if (change.str("old") != account.data.str("password")) return refused(400, "BAD_PASSWORD", c)
            if (change.str("new").isNullOrEmpty()) return refused(400, "bad_request", c)
            account.data.addProperty("password", change.str("new"))
        }
        body.str("email")?.let { email ->
            if (!isEmail(email)) return refused(400, "EMAIL_INVALID", c)
            if (byEmail(email)?.let { it.userId != account.userId } == true) return refused(409, "EMAIL_ALREADY_USED", c)
            user.addProperty("email", email)
        }
        body.str("phone")?.let { phone ->
            if (phone.isNotEmpty() && !isPhone(phone)) return refused(400, "PHONE_INVALID", c)
            user.addProperty("phone", phone.ifEmpty { null })
            user.addProperty("internationalPhone", phone.ifEmpty { null })
        }
        for (key in listOf("firstname", "lastname", "birthdate", "address", "addressDetail", "postalCode", "city", "country")) {
            body.str(key)?.let { user.addProperty(key, it.ifEmpty { null }) }
        }
        body.getAsJsonObject("preferences")?.let { prefs ->
            val current = user.getAsJsonObject("preferences") ?: JsonObject().also { user.add("preferences", it) }
            prefs.entrySet().forEach { (k, v) -> current.add(k, v) }
        }
        return ok(user)
    }

    /** The picture is kept under the user's id; the answer says where. */
    private fun newImage(c: Call, account: Account): Reply {
        if (!c.body.contains("image=")) return refused(400, "bad_request", c)
        account.user.addProperty("imageUrl", "${url}images/users/${account.userId}.jpg")
        return ok(obj("imageUrl" to account.user.str("imageUrl")))
    }

    /** The account goes with its tokens. */
    private fun deleteAccount(account: Account): Reply {
        users.removeIf { it.getAsJsonObject("user").get("id").asLong == account.userId }
        accessTokens.entries.removeIf { it.value.subject == account.userId }
        refreshTokens.entries.removeIf { it.value == account.userId }
        return done()
    }

    /** A vehicle needs a brand and its seats; a new one gets the next id. */
    private fun saveVehicle(c: Call, account: Account, id: String?): Reply {
        val body = c.json() ?: return refused(400, "bad_request", c)
        if (body.str("brand").isNullOrBlank() || (body.int("nbSeats") ?: 0) <= 0) return refused(400, "bad_request", c)
        val vehicles = account.user.getAsJsonArray("vehicles") ?: JsonArray().also { account.user.add("vehicles", it) }
        val existing = id?.let { vehicles.firstOrNull { v -> v.asJsonObject.str("id") == it } ?: return notFound(c) }?.asJsonObject
        val vehicle = existing ?: obj("id" to (vehicles.maxOfOrNull { it.asJsonObject.get("id").asLong } ?: 0) + 1).also { vehicles.add(it) }
        for (key in listOf("brand", "make", "color", "name", "category", "imageUrl")) body.str(key)?.let { vehicle.addProperty(key, it) }
        vehicle.addProperty("nbSeats", body.int("nbSeats"))
        return ok(vehicle)
    }

    private fun deleteVehicle(c: Call, account: Account): Reply {
        val vehicles = account.user.getAsJsonArray("vehicles") ?: return notFound(c)
        val found = vehicles.firstOrNull { it.asJsonObject.str("id") == c["vehicle"] } ?: return notFound(c)
        vehicles.remove(found)
        return done()
    }

    /** A wallet needs the user's address. */
    private fun createWallet(c: Call, account: Account): Reply {
        if (account.user.str("address") == null || account.user.str("city") == null) return refused(400, "ADDRESS_REQUIRED", c)
        if (account.data.getAsJsonObject("wallet") == null) account.data.add("wallet", obj("amount" to 0, "freeAmount" to 0))
        account.user.addProperty("hasWallet", true)
        return ok(account.data.getAsJsonObject("wallet"))
    }

    /** A top-up is paid on the payment page it answers with; the amount is credited with it. */
    private fun creditWallet(c: Call, account: Account): Reply {
        val wallet = account.data.getAsJsonObject("wallet") ?: return notFound(c)
        val cents = c.json()?.int("amountInCents")?.takeIf { it > 0 } ?: return refused(400, "bad_request", c)
        wallet.addProperty("amount", wallet.int("amount")!! + cents)
        transaction(account, "Top-up %.2f EUR".format(Locale.ROOT, cents / 100.0))
        return ok(obj("redirectUrl" to "${url}payments/${UUID.randomUUID()}"))
    }

    /** What is not free credit goes back to the bank once the identity document was accepted. */
    private fun transferToBank(c: Call, account: Account): Reply {
        val wallet = account.data.getAsJsonObject("wallet") ?: return notFound(c)
        val body = c.json() ?: return refused(400, "bad_request", c)
        if (body.str("iban").isNullOrBlank()) return refused(400, "bad_request", c)
        if (account.user.str("address") == null) return Reply(400, obj("code" to "ADDRESS_REQUIRED"))
        when (account.data.str("kyc") ?: "ANY") {
            "IN_VALIDATION" -> return Reply(400, obj("code" to "IN_VALIDATION_DOCUMENT"))
            "REFUSED" -> return Reply(400, obj("code" to "REFUSED_DOCUMENT"))
            "ANY" -> return Reply(400, obj("code" to "ANY"))
        }
        val refund = wallet.int("amount")!! - wallet.int("freeAmount")!!
        if (refund <= 0) return refused(400, "bad_request", c)
        wallet.addProperty("amount", wallet.int("freeAmount"))
        transaction(account, "Transfer %.2f EUR to %s".format(Locale.ROOT, refund / 100.0, body.str("iban")))
        return done()
    }

    private fun transaction(account: Account, label: String) {
        val list = account.data.getAsJsonArray("transactions") ?: JsonArray().also { account.data.add("transactions", it) }
        list.add(obj("label" to label))
    }

    private fun community(c: Call): JsonObject? = file("communities.json").asJsonArray.map { it.asJsonObject }.firstOrNull { it.id == c["community"] }

    /** A closed community sends its code to an address of its domain. */
    private fun communityCode(c: Call): Reply {
        val community = community(c) ?: return notFound(c)
        val email = c.json()?.str("email")
        if (!isEmail(email)) return refused(400, "EMAIL_INVALID", c)
        if (community.str("domain")?.let { !email!!.endsWith("@$it") } == true) return refused(403, "forbidden", c)
        sentCodes[email!!] = Random.nextInt(100000, 1000000).toString()
        return done()
    }

    /** The right code gives the token the join is sent with. */
    private fun communityCheck(c: Call): Reply {
        community(c) ?: return notFound(c)
        val body = c.json() ?: return refused(400, "bad_request", c)
        val email = body.str("email") ?: return refused(400, "bad_request", c)
        if (sentCodes[email] == null || sentCodes[email] != body.str("code")) return refused(400, "INVALID_CODE", c)
        sentCodes.remove(email)
        val token = UUID.randomUUID().toString()
        communityTokens[token] = c["community"]!!
        return ok(obj("token" to token))
    }
    private val communityTokens = ConcurrentHashMap<String, String>()

    /** An open community is joined as is; a closed one with the token of its code check. One community a user. */
    private fun joinCommunity(c: Call, account: Account): Reply {
        val community = community(c) ?: return notFound(c)
        if (community.str("membershipRule") != "OPEN") {
            val token = c.json()?.str("code")
            if (token == null || communityTokens.remove(token) != community.id) return refused(403, "forbidden", c)
        }
        account.user.add("communityIds", arr(listOf(JsonPrimitive(community.id))))
        return done()
    }

    /** The inbox, newest first; reading it marks its messages read. */
    private fun readNotifications(account: Account): Reply {
        val list = account.notifications().map { it.asJsonObject }
        val answer = arr(list.reversed().map { obj("title" to it.str("title"), "text" to it.str("text")) })
        list.forEach { it.addProperty("read", true) }
        return ok(answer)
    }

    /** client_credentials gives an app token (needs the Basic client header); refresh_token renews a user's. */
    private fun oauthToken(c: Call): Reply {
        // These answers go out without the Cache-Control: no-store header that OAuth 2.0 requires
        // of a token endpoint's answers.
        val form = c.form()
        // Any Authorization header starting with Basic is taken, and a refresh token is renewed
        // with no client credentials at all. An OAuth 2.0 server instead authenticates a client
        // that holds credentials on both grants.
        return when (form["grant_type"]) {
            "client_credentials" -> if (c.header("Authorization")?.startsWith("Basic ") == true) ok(issue(null)) else Reply(401, error(401, "invalid_client", c))
            "refresh_token" -> refreshTokens.remove(form["refresh_token"])?.let { ok(issue(it)) } ?: Reply(400, error(400, "invalid_grant", c))
            else -> Reply(400, error(400, "unsupported_grant_type", c))
        }
    }

    private fun issue(subject: Long?): JsonObject {
        val access = UUID.randomUUID().toString()
        accessTokens[access] = Grant(subject, now().toInstant().plusSeconds(TOKEN_SECONDS))
        return obj("access_token" to access, "token_type" to "Bearer", "expires_in" to TOKEN_SECONDS, "scope" to if (subject == null) "public" else "user").apply {
            if (subject != null) addProperty("refresh_token", UUID.randomUUID().toString().also { refreshTokens[it] = subject })
        }
    }

    // ---- shaping the data -------------------------------------------------------------------------
    private fun stopPointIds(stopAreaId: String) = stopPoints.filter { it.str("stopArea") == stopAreaId }.mapNotNull { it.id }.toSet()
    private fun linesAt(stopPointIds: Set<String>) =
        lines.filter { line -> timetables.any { it.str("line") == line.id && it.stops().any { sp -> sp in stopPointIds } } }
    private fun stopsOf(lineId: String) = timetables.filter { it.str("line") == lineId }.flatMap { it.stops() }.mapNotNull { stopPoints.byId(it) }

    private fun stopAreaJson(sa: JsonObject, from: LatLon?, withLines: Boolean = true): JsonObject = located(sa, from).apply {
        val served = linesAt(stopPointIds(sa.id!!))
        add("modes", arr(served.mapNotNull { it.str("mode") }.distinct().map(::JsonPrimitive)))
        if (withLines) add("lines", arr(served.map { lineJson(it) }))
    }

    private fun stopPointJson(sp: JsonObject, from: LatLon?): JsonObject = located(sp, from).apply {
        val served = linesAt(setOf(sp.id!!))
        addProperty("stopareaid", sp.str("stopArea"))
        add("stopArea", stopAreas.byId(sp.str("stopArea"))?.let { stopAreaJson(it, from, withLines = false) })
        add("modes", arr(served.mapNotNull { it.str("mode") }.distinct().map(::JsonPrimitive)))
        add("lines", arr(served.map { lineJson(it) }))
    }

    /** The line with its disruption recap (current and future disruption ids), when it has any. */
    private fun lineJson(line: JsonObject, recap: Boolean = true): JsonObject = line.deepCopy().apply {
        val mine = disruptions.filter { line.id in it.lineIds() }
        val currents = mine.filter(::isCurrent)
        val futures = mine.filter(::isFuture)
        addProperty("hasCurrentDisruptions", currents.isNotEmpty())
        if (!recap || currents.isEmpty() && futures.isEmpty()) return@apply
        val worst = (currents + futures).first()
        // coming disruptions grouped by their first day
        val groups = futures.groupBy { instant(it.str("startValidity"))!!.atZone(zone).toLocalDate().toString() }
        add("disruptions", obj("category" to worst.str("category"), "criticity" to worst.str("criticity"),
            "currents" to arr(currents.map { obj("id" to it.id) }), "futures" to arr(futures.map { obj("id" to it.id) }),
            "groupedFutures" to arr(groups.map { (day, ds) -> obj("label" to day, "disruptionLinks" to arr(ds.map { obj("id" to it.id) })) })))
    }

    /** A picture named in the data is served by this server, under images/. */
    private fun withOwnPicture(o: JsonObject): JsonObject = o.deepCopy().apply { addProperty("picture", url + "images/" + o.str("picture")) }

    private fun withoutKind(o: JsonObject): JsonObject = o.deepCopy().apply { remove("kind") }

    private fun located(o: JsonObject, from: LatLon?): JsonObject =
        o.deepCopy().apply { from?.let { addProperty("distance", distance(it, o.latLon()).roundToInt()) } }

    private fun ok(body: JsonElement) = Reply(200, body)
    private fun notFound(c: Call) = Reply(404, error(404, "NOT_FOUND", c))

    /** A file of the data folder, as it is (an image, a plan), or 404 when there is none at [path]. */
    private fun dataFile(c: Call, path: String) = File(dataDir, path).takeIf { it.isFile }?.let { Reply(200, file = it) } ?: notFound(c)
    private fun one(c: Call, key: String, item: JsonObject?) = item?.let { ok(obj(key to arr(listOf(it)))) } ?: notFound(c)
    private fun error(status: Int, error: String, c: Call) = obj("status" to status, "error" to error, "message" to "$error: ${c.uri}")

    // ---- HTTP -----------------------------------------------------------------------------------
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        createContext("/") { exchange -> respond(exchange) }
    }
    val port: Int get() = server.address.port
    /** The server root, as the app's KEY_ADDRESS_IP_CUSTOM_2 setting wants it (with its trailing slash). */
    val url: String get() = "http://127.0.0.1:$port/"
    /** The bike-routing host root (NornetorApiUrlBuilder appends api/v2/computedroutes). */
    val bikeRoutingUrl: String get() = "${url}bike-routing"

    fun start() = apply { server.start() }
    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange) {
        val reply = try {
            val parts = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
            val matches = routes.mapNotNull { r -> r.match(parts)?.let { r to it } }
            val chosen = matches.filter { it.first.method == exchange.requestMethod }.maxByOrNull { it.first.literals }
            val call = Call(exchange.requestURI.path, chosen?.second.orEmpty(), parseQuery(exchange.requestURI.rawQuery),
                exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
                exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            when {
                matches.isEmpty() -> Reply(404, error(404, "NOT_FOUND", call))
                // A path whose routes lack the request's method gets 405 with no Allow header. So
                // does HEAD, since it has no routes of its own. HTTP instead requires an Allow
                // header in a 405 answer and HEAD wherever GET is served.
                chosen == null -> Reply(405, error(405, "METHOD_NOT_ALLOWED", call))
                chosen.second["v"]?.let { it !in VERSIONS } == true -> notFound(call)
                chosen.second["net"]?.let { it != network.str("id") } == true -> notFound(call)
                else -> chosen.first.handle(call)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, obj("status" to 500, "error" to e.toString()))
        }
        if (System.getProperty("backend.log") != null) println("[backend] ${exchange.requestMethod} ${exchange.requestURI} -> ${reply.code}")
        val bytes = reply.file?.readBytes() ?: reply.body?.takeIf { reply.code != 204 && reply.code != 304 }?.let { GSON.toJson(it).toByteArray(Charsets.UTF_8) }
        exchange.responseHeaders.add("Content-Type", reply.file?.let { java.net.URLConnection.guessContentTypeFromName(it.name) } ?: "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.code, bytes?.size?.toLong() ?: -1)
        bytes?.let { b -> exchange.responseBody.use { it.write(b) } }
        exchange.close()
    }

    companion object {
        private const val CORE = "InstantCore/{v}/networks/{net}"
        private const val USER = "InstantUser/v1"
        private const val BIKE = "bike-routing/api/v2/computedroutes"
        private val VERSIONS = setOf("v1", "v2", "v3")
        private const val RADIUS = 2000.0
        private const val GEOCODE_RADIUS = 300.0
        private const val DEPARTURES = 3
        private const val TOKEN_SECONDS = 3600L
        private val GSON = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
        private val OFFSET_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        private val BUSINESS_DATE = DateTimeFormatter.ofPattern("yyyyMMdd")
        private val JOURNEY = DateTimeFormatter.ofPattern("yyyyMMddHHmm")
        private val HOUR = DateTimeFormatter.ofPattern("HH:mm")
        private val AD_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        private fun stamp(t: ZonedDateTime) = t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        private fun instant(s: String?): Instant? = s?.let {
            runCatching { OffsetDateTime.parse(it).toInstant() }.getOrNull()
                ?: runCatching { ZonedDateTime.parse(it, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant() }.getOrNull()
        }

        /** Case- and accent-blind: every word of the query starts a word of the fields. */
        private fun matches(query: String, vararg fields: String?): Boolean {
            val words = norm(fields.filterNotNull().joinToString(" ")).split(NON_WORD).filter { it.isNotEmpty() }
            val asked = norm(query).split(NON_WORD).filter { it.isNotEmpty() }
            return asked.isNotEmpty() && asked.all { q -> words.any { it.startsWith(q) } }
        }
        private val NON_WORD = Regex("[^a-z0-9]+")
        private fun norm(s: String) = Normalizer.normalize(s, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase()

        internal fun parseQuery(raw: String?): Map<String, List<String>> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val (k, v) = (it.split('=', limit = 2) + "").let { p -> p[0] to p[1] }
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }.groupBy({ it.first }, { it.second })
    }
}

data class LatLon(val lat: Double, val lon: Double)

internal fun parseLatLon(s: String): LatLon? =
    s.split(',').mapNotNull { it.trim().toDoubleOrNull() }.takeIf { it.size == 2 }?.let { LatLon(it[0], it[1]) }

/** Great-circle distance in metres. */
internal fun distance(a: LatLon, b: LatLon): Double {
    val dLat = Math.toRadians(b.lat - a.lat)
    val dLon = Math.toRadians(b.lon - a.lon)
    val h = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * sin(dLon / 2) * sin(dLon / 2)
    return 2 * 6_371_000 * atan2(sqrt(h), sqrt(1 - h))
}

internal fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.dbl(key: String): Double? = get(key)?.takeIf { it.isJsonPrimitive }?.asDouble
internal fun JsonObject.int(key: String): Int? = get(key)?.takeIf { it.isJsonPrimitive }?.asInt
internal val JsonObject.id: String? get() = str("id")
internal fun JsonObject.latLon(): LatLon = (getAsJsonObject("coordinates") ?: this).let { LatLon(it.dbl("lat")!!, it.dbl("lon")!!) }
private fun JsonObject.stops(): List<String> = getAsJsonArray("stopPoints").map { it.asString }
private fun JsonObject.lineIds(): List<String> = getAsJsonArray("lines").map { it.asString }
private fun List<JsonObject>.byId(id: String?): JsonObject? = id?.let { firstOrNull { o -> o.id == it } }

internal fun arr(items: Iterable<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

/** A JSON object from pairs; null values are left out. */
internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
    for ((key, value) in pairs) when (value) {
        null -> Unit
        is JsonElement -> add(key, value)
        is String -> addProperty(key, value)
        is Number -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        else -> error("unsupported JSON value for $key: $value")
    }
}
