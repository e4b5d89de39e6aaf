/*
 * Converts between the check-data webservice types and app models. A checked place from the
 * response becomes a Place, and places, favorites, schedules and lines become CheckDataRequestItem
 * entries to send for checking. Places and stop areas become Place items, while favorite and
 * avoided lines become Line items typed LINE.
 */
package com.`is`.android.domain.checkdata

import com.calberio.instantbase.model.Place
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.webservice.core.data.CheckDataItem
import com.calberio.webservice.core.data.CheckDataRequestItem
import com.calberio.webservice.core.data.CheckDataType
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.sharedextensions.toInt

fun CheckDataItem.Place.toPlace(): Place =
    Place().also {
        it.id = this.id
        it.type = this.type
        it.name = this.name
        it.lat = this.lat
        it.lon = this.lon
        // The boolean change flag is stored as an Int through the shared toInt extension.
        it.haschanged = this.hasChanged.toInt()
        it.newid = this.newid
        it.newname = this.newname
        // newlat and newlon are force-unwrapped, so a response item without new coordinates throws
        // a NullPointerException here.
        it.newlat = this.newlat!!
        it.newlon = this.newlon!!
    }

fun Place.toCheckPlaceRequestItem(): CheckDataRequestItem.Place =
    CheckDataRequestItem.Place(this.id, this.type, this.name, this.lat, this.lon)

/**
 * The type comes from the favorite's own type name, while the other fields come from its wrapped
 * data.
 */
fun FavoritePlace.toCheckPlaceRequestItem() =
    CheckDataRequestItem.Place(
        data.id, type.name, data.name, data.lat, data.lon
    )

fun ISPlace.toCheckPlaceRequestItem() =
    CheckDataRequestItem.Place(
        id, type.name, name, lat, lon
    )

/**
 * A schedule is checked through its stop area, so it is always sent with the STOPAREA type.
 */
fun FavoriteSchedule.toCheckPlaceRequestItem() =
    CheckDataRequestItem.Place(stopArea.id, CheckDataType.STOPAREA.name, stopArea.name, stopArea.lat, stopArea.lon)

fun FavoriteLine.toCheckPlaceRequestItem() =
    CheckDataRequestItem.Line(id, CheckDataType.LINE.name, getlName(), operatorId)

fun AvoidLine.toCheckPlaceRequestItem() = CheckDataRequestItem.Line(id = id, type = CheckDataType.LINE.name, lName = name, operatorId = operatorId)
