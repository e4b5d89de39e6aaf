/*
 * Converts between Place, POI and ISPlace. toISPlace builds an ISPlace from a Place's type, name,
 * city and location, while toNewISPlace reads the new-prefixed fields instead; the POI overloads
 * wrap a POI's data or a built Place. fromISPLace goes the other way, taking the address fields
 * first and then overwriting them from a set sub-place.
 */
package com.`is`.android.favorites.domain

import com.calberio.instantbase.model.Place
import com.calberio.instantbase.model.poi.POI
import com.calberio.log.Timber

object PlaceExtensions {

    fun toISPlace(poi: POI): ISPlace {
        return toISPlace(poi.data)
    }

    fun fromISPlace(isPlace: ISPlace): POI {
        return POI(fromISPLace(isPlace))
    }

    fun toISPlace(place: Place): ISPlace {
        val isPlace = ISPlace()
        // A null type maps to ADDRESS, STOPAREA and EXTERNALLOCATION match ignoring case, and any
        // other name goes through getISPlaceType, which also falls back to ADDRESS.
        if (place.type == null)
            isPlace.type = ISPlace.Type.ADDRESS
        else if (place.type.equals("STOPAREA", ignoreCase = true))
            isPlace.type = ISPlace.Type.STOP_AREA
        else if (place.type.equals("EXTERNALLOCATION", ignoreCase = true))
            isPlace.type = ISPlace.Type.EXTERNAL_LOCATION
        else
            isPlace.type = getISPlaceType(place.type)

        isPlace.name = place.name
        isPlace.city = place.city
        isPlace.lat = place.location.latitude
        isPlace.lon = place.location.longitude

        // Without an id one is built from type and coordinates, e.g. STOP_AREA at 48.8, 2.3 gives
        // STOP_AREA|48.8,2.3, so places of the same type at the same point share an id.
        if (place.id == null || place.id.isEmpty())
            isPlace.id = isPlace.type.name + "|" + isPlace.lat + "," + isPlace.lon
        else
            isPlace.id = place.id

        return isPlace
    }

    fun toNewISPlace(place: Place): ISPlace {
        val isPlace = ISPlace()
        if (place.newtype == null)
            isPlace.type = ISPlace.Type.ADDRESS
        else if (place.newtype == "ADDRESS")
            isPlace.type = ISPlace.Type.ADDRESS
        else if (place.newtype == "STOPAREA")
            isPlace.type = ISPlace.Type.STOP_AREA
        else {
            try {
                isPlace.type = ISPlace.Type.valueOf(place.type)
            } catch (e: Exception) {
                Timber.w(e, "Unknown place type: " + place.type)
                isPlace.type = ISPlace.Type.ADDRESS
            }

        }

        isPlace.id = place.newid
        isPlace.name = place.newname

        isPlace.lat = place.newlat
        isPlace.lon = place.newlon

        return isPlace
    }

    /**
     * valueOf matches the exact constant name, so case must agree; an unknown name is logged and
     * becomes ADDRESS.
     */
    private fun getISPlaceType(type: String): ISPlace.Type {
        try {
            return ISPlace.Type.valueOf(type)
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Couldn't find any ISPlace Type for %s", type)
            return ISPlace.Type.ADDRESS
        }

    }

    fun fromISPLace(isPlace: ISPlace): Place {
        val place = Place()

        place.id = isPlace.id
        place.type = isPlace.type.name

        if (isPlace.address != null) {
            place.city = isPlace.address.city
            place.name = isPlace.address.name
            // Coordinates are copied only when both are present; otherwise lat and lon are not
            // touched here.
            if (isPlace.address.lat != null && isPlace.address.lon != null) {
                place.lat = isPlace.address.lat
                place.lon = isPlace.address.lon
            }
        }

        // Each later check overwrites the earlier one, so when several sub-places are set, park
        // wins, then rideSharingPark, parkAndRide, companyPlace and stopArea.
        var basePlace: ISBasePlace? = null
        if (isPlace.stopArea != null)
            basePlace = isPlace.stopArea
        if (isPlace.companyPlace != null)
            basePlace = isPlace.companyPlace
        if (isPlace.parkAndRide != null)
            basePlace = isPlace.parkAndRide
        if (isPlace.rideSharingPark != null)
            basePlace = isPlace.rideSharingPark
        if (isPlace.park != null)
            basePlace = isPlace.park

        if (basePlace != null) {
            place.city = basePlace.city
            place.name = basePlace.name
            place.lat = basePlace.lat
            place.lon = basePlace.lon
            place.id = basePlace.id
        }

        return place
    }
}
