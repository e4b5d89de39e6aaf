/*
 * Copies a Place's pending new* values onto the receiver only when hasChanged() is true and
 * returns the mutated receiver, otherwise null; zero coordinates count as absent.
 */
@file:JvmName("PlaceExtensionKt")

package com.`2`

import com.calberio.instantbase.model.Place

fun Place.createNewPlace(newPlace: Place): Place? {
    if (newPlace.hasChanged()) {
        this.type = newPlace.newtype ?: this.type
        // The prefix is the type already updated on the line above, so type "bus" with newid "12"
        // gives "bus|12".
        this.id = if (newPlace.newid.isNullOrEmpty()) this.id else this.type + "|" + newPlace.newid
        this.name = newPlace.newname ?: this.name
        this.lat = if (newPlace.newlat != 0.0) newPlace.newlat else this.lat
        this.lon = if (newPlace.newlon != 0.0) newPlace.newlon else this.lon
        this.city = newPlace.newcity ?: this.city
        this.postCode = newPlace.postCode ?: this.postCode
        return this
    } else {
        return null
    }
}
