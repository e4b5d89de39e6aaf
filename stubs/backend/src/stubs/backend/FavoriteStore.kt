/*
 * Part of the backend STAND-IN (see BackendStandIn): the favourite places, lines and schedules of each
 * signed-in account (InstantCore v3 users/me/favorites and users/me/sync), kept in memory. A place or
 * line is known by its own id (its favoriteId is that id, as the app keys its own stored ones); a
 * schedule (a line at a stop, to a stop or in a direction) gets an id of its own. A place that already
 * is a favourite, a second home or work, or the same schedule twice is refused with 409, and the lists
 * come back in their order.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal class FavoriteStore(private val lineById: (String) -> JsonObject?) {
    private class Favorites {
        val places = mutableListOf<JsonObject>()
        val lines = mutableListOf<JsonObject>()
        val schedules = mutableListOf<JsonObject>()
    }

    private val accounts = ConcurrentHashMap<Long, Favorites>()
    private fun of(userId: Long) = accounts.getOrPut(userId) { Favorites() }

    fun places(userId: Long) = synchronized(this) { ok(arr(of(userId).places.sortedBy { it.int("order") ?: 0 })) }

    fun lines(userId: Long) = synchronized(this) { ok(arr(of(userId).lines.sortedBy { it.int("order") ?: 0 })) }

    fun schedules(userId: Long) = synchronized(this) { ok(arr(of(userId).schedules.sortedBy { it.int("order") ?: 0 })) }

    /** The schedule as sent (its kind is in its favoriteType), with the id it is then known by. */
    fun addSchedule(userId: Long, c: BackendStandIn.Call): BackendStandIn.Reply = synchronized(this) {
        val schedule = c.json()?.let(::scheduleJson) ?: return badRequest(c)
        val schedules = of(userId).schedules
        if (schedules.any { scheduleKey(it) == scheduleKey(schedule) }) return refused(409, "Favorite already exists", c)
        schedules += schedule
        ok(schedule)
    }

    fun addPlace(userId: Long, c: BackendStandIn.Call): BackendStandIn.Reply = synchronized(this) {
        val body = c.json() ?: return badRequest(c)
        val place = placeJson(body) ?: return badRequest(c)
        val places = of(userId).places
        if (places.any { sameFavorite(it, place) }) return refused(409, "Favorite already exists", c)
        places += place
        ok(place)
    }

    /** The place of favoriteId takes the body's address, icon, label and order. */
    fun updatePlace(userId: Long, c: BackendStandIn.Call): BackendStandIn.Reply = synchronized(this) {
        val places = of(userId).places
        val index = places.indexOfFirst { it.str("favoriteId") == c["favoriteId"] }
        if (index < 0) return refused(404, "NOT_FOUND", c)
        val place = c.json()?.let(::placeJson) ?: return badRequest(c)
        place.addProperty("favoriteId", c["favoriteId"])
        if (places.any { it !== places[index] && sameFavorite(it, place) }) return refused(409, "Favorite already exists", c)
        places[index] = place
        ok(place)
    }

    fun addLine(userId: Long, c: BackendStandIn.Call): BackendStandIn.Reply = synchronized(this) {
        val body = c.json() ?: return badRequest(c)
        val line = lineJson(body) ?: return badRequest(c)
        val lines = of(userId).lines
        if (lines.any { it.id == line.id }) return refused(409, "Favorite already exists", c)
        lines += line
        ok(line)
    }

    fun delete(userId: Long, kind: String, c: BackendStandIn.Call): BackendStandIn.Reply = synchronized(this) {
        val list = when (kind) { "lines" -> of(userId).lines; "schedules" -> of(userId).schedules; else -> of(userId).places }
        val key = if (kind == "schedules") "id" else "favoriteId"
        // 200 with no body: the app removes its own copy once the answer has a (Unit) body, which a 204 lacks
        if (list.removeIf { it.str(key) == c["favoriteId"] }) BackendStandIn.Reply(200) else refused(404, "NOT_FOUND", c)
    }

    /** Each listed favourite takes its new order; an id the account does not hold refuses the whole request. */
    fun reorder(userId: Long, c: BackendStandIn.Call): BackendStandIn.Reply = synchronized(this) {
        val body = c.json() ?: return badRequest(c)
        val favorites = of(userId)
        val moves = listOf("places" to favorites.places, "lines" to favorites.lines, "schedules" to favorites.schedules).flatMap { (key, list) ->
            body.getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty().map { asked ->
                (list.firstOrNull { (it.str("favoriteId") ?: it.id) == asked.id } ?: return refused(404, "NOT_FOUND", c)) to asked.int("order")
            }
        }
        moves.forEach { (favorite, order) -> favorite.addProperty("order", order ?: 0) }
        BackendStandIn.Reply(204)
    }

    /**
     * The device's places and lines join the account's (those it already holds are kept as they are);
     * the answer is the account's favourites, the subscriber and the preferences as sent.
     */
    fun sync(userId: Long, c: BackendStandIn.Call): BackendStandIn.Reply = synchronized(this) {
        val body = c.json() ?: return badRequest(c)
        val favorites = of(userId)
        val sent = body.getAsJsonObject("favorites")
        sent?.getAsJsonArray("places")?.mapNotNull { placeJson(it.asJsonObject) }?.forEach { place ->
            if (favorites.places.none { sameFavorite(it, place) }) favorites.places += place
        }
        sent?.getAsJsonArray("lines")?.mapNotNull { lineJson(it.asJsonObject) }?.forEach { line ->
            if (favorites.lines.none { it.id == line.id }) favorites.lines += line
        }
        // the schedules come in one list per kind
        sent?.getAsJsonObject("schedules")?.entrySet()?.flatMap { it.value.takeIf { v -> v.isJsonArray }?.asJsonArray?.toList().orEmpty() }
            ?.mapNotNull { scheduleJson(it.asJsonObject) }?.forEach { schedule ->
                if (favorites.schedules.none { scheduleKey(it) == scheduleKey(schedule) }) favorites.schedules += schedule
            }
        val subscriberId = body.getAsJsonObject("subscriber")?.id?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()
        ok(obj(
            "favorites" to obj(
                "places" to arr(favorites.places.sortedBy { it.int("order") ?: 0 }),
                "lines" to arr(favorites.lines.sortedBy { it.int("order") ?: 0 }),
                "schedules" to arr(favorites.schedules.sortedBy { it.int("order") ?: 0 }),
                "errors" to JsonArray(),
            ),
            "preferences" to (body.getAsJsonObject("preferences") ?: obj("tripPlanner" to JsonObject())),
            "subscriber" to obj("id" to subscriberId, "media" to obj("device" to "android", "id" to subscriberId, "type" to "PUSH"), "subscriptions" to JsonArray()),
        ))
    }

    /** A favourite place as the app reads it: the request's place flat, with its favoriteId. */
    private fun placeJson(request: JsonObject): JsonObject? {
        val id = request.id ?: return null
        val address = request.getAsJsonObject("address") ?: JsonObject()
        val point = request.getAsJsonObject("point")
        val type = request.str("type") ?: id.substringBefore('|').takeIf { it in PLACE_TYPES } ?: "ADDRESS"
        return obj(
            "favoriteId" to id, "id" to id, "type" to type, "label" to request.str("label"),
            "picto" to (request.str("picto") ?: "STAR"), "order" to (request.int("order") ?: 0),
            "lat" to (address.dbl("lat") ?: point?.dbl("latitude")), "lon" to (address.dbl("lon") ?: point?.dbl("longitude")),
            "canBeDeleted" to true, "address" to address.deepCopy(),
        )
    }

    /** A favourite line as the app reads it: the network's line (or the one sent), flat, with its favoriteId and order. */
    private fun lineJson(request: JsonObject): JsonObject? {
        val sent = request.getAsJsonObject("data") ?: return null
        val id = request.id ?: sent.id ?: return null
        return (lineById(id) ?: sent).deepCopy().apply {
            addProperty("id", id)
            addProperty("favoriteId", id)
            addProperty("order", request.int("order") ?: 0)
        }
    }

    /** A schedule as the app reads it: the request's line, stops and direction, with an id and its order. */
    private fun scheduleJson(request: JsonObject): JsonObject? {
        if (request.str("favoriteType") == null || request.getAsJsonObject("line") == null) return null
        return request.deepCopy().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("order", request.int("order") ?: 0)
        }
    }

    /** What makes two schedules the same: the kind, the line, the stops and the direction. */
    private fun scheduleKey(schedule: JsonObject) =
        listOf("line", "stopArea", "stopPoint", "fromStopArea", "toStopArea", "direction").map { schedule.getAsJsonObject(it)?.let { part -> part.id ?: part.toString() } } +
            schedule.str("favoriteType") + schedule.str("destinationName")

    private fun sameFavorite(a: JsonObject, b: JsonObject) =
        a.id == b.id || (b.str("picto") in UNIQUE_ICONS && a.str("picto") == b.str("picto"))

    private fun ok(body: com.google.gson.JsonElement) = BackendStandIn.Reply(200, body)
    private fun badRequest(c: BackendStandIn.Call) = refused(400, "bad_request", c)
    private fun refused(status: Int, error: String, c: BackendStandIn.Call) =
        BackendStandIn.Reply(status, obj("status" to status, "error" to error, "message" to "$error: ${c.uri}"))

    private companion object {
        val UNIQUE_ICONS = setOf("HOME", "WORK")
        val PLACE_TYPES = setOf("STOP_AREA", "ADDRESS", "POI", "STOPAREA", "STOP_POINT", "STOPPOINT", "PARK", "PARK_AND_RIDE")
    }
}
