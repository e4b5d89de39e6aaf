/*
 * Builds the local database entities for favorite places, lines and schedules from requests and
 * schedule models. Lines and schedules are copied by writing them to JSON with the shared Gson and
 * parsing the JSON into the domain class, so only fields with matching JSON names carry over. When
 * an order is passed, it overrides the source's own order.
 */
package com.`is`.android.favorites.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.domain.ISStopArea
import com.`is`.android.favorites.domain.schedule.ISSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest

/**
 * One instance serves all conversions, so dates are written and parsed with the same pattern.
 */
private val gson: Gson =
    GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SZ").create()

fun FavoritePlaceRequest.toFavoritePlace( favoriteId: String, order: Int? =null): FavoritePlace {
    val favPlace = FavoritePlace()
    val place = ISPlace()
    place.address = address
    place.type = type
    place.lat = address.lat
    place.lon = address.lon
    // Only the stop-area and stop-point types, in both spellings, get a nested ISStopArea built
    // from the address coordinates and modes.
    val supportedTypes = listOf(ISPlace.Type.STOP_AREA, ISPlace.Type.STOPAREA, ISPlace.Type.STOPPOINT, ISPlace.Type.STOP_POINT)

    if (supportedTypes.contains(type)) {
        val stopArea = ISStopArea()
        stopArea.lat = address.lat
        stopArea.lon = address.lon
        stopArea.modes = address.modes

        place.stopArea = stopArea
    }

    favPlace.data = place
    favPlace.id = id
    favPlace.favoriteId = favoriteId
    favPlace.type = type
    favPlace.picto = picto
    favPlace.order = order ?: this@toFavoritePlace.order
    favPlace.label = label
    return favPlace
}

fun FavoriteLineRequest<*>.toFavoriteLine(order: Int? = null, favoriteId: String? = null): FavoriteLine {
    val favLine = FavoriteLine()
    val lineJson = gson.toJson(data)
    val line = gson.fromJson(lineJson, ISLine::class.java)
    favLine.data = line
    favLine.order = order ?: this@toFavoriteLine.order
    favLine.id = id
    favLine.favoriteId = favoriteId ?: line.id
    return favLine
}

fun IFavoriteSchedule<*>.toFavoriteSchedule(order: Int? = null): FavoriteSchedule {
    val favSchedule = FavoriteSchedule()
    favSchedule.data = gson.fromJson(gson.toJson(this), ISSchedule::class.java)
    favSchedule.id = id
    with(favSchedule.data) {
        // Joins six ids with colons, and a missing part prints as null, so line L1 at stop area S
        // heading to D, with no other parts, gives L1:S:null:null:null:D.
        favSchedule.favoriteId = "${line?.id}:${stopArea?.id}:${fromStopArea?.id}:${toStopArea?.id}:${stopPoint?.id}:${direction?.name ?: destinationName}"
    }
    favSchedule.favoriteType = favoriteType
    favSchedule.order = order ?: this@toFavoriteSchedule.order
    favSchedule.label = label
    return favSchedule
}
