/*
 * Converts between SearchItem.Place and SearchPlace in both directions; the reverse direction also
 * derives a description and an icon and returns null instead of throwing.
 */
@file:JvmName("SearchItemKt")

package com.calberio.search.data.place.model

import com.calberio.log.Timber
import com.calberio.model.search.data.SearchPlace

/**
 * Description, icon, canBeDeleted and context have no slot here, so a round trip rebuilds
 * description and icon and resets canBeDeleted and context to their defaults.
 */
fun SearchItem.Place.toSearchPlace(): SearchPlace {
    return SearchPlace(
        id,
        null,
        brand,
        type,
        placeType,
        name,
        city,
        postalCode,
        latLng,
        subCategoryId,
        modes,
    )
}

fun SearchPlace?.toSearchPlace(): SearchItem.Place? {
    return try {
        // Throwing sends a null receiver through the same catch, so it is logged like any other
        // failed conversion.
        if (this == null) throw NullPointerException("Place could not be converted because it is null")
        // Description is "city (postalCode)" when postalCode is not blank, e.g. Lyon and 69001
        // give "Lyon (69001)"; otherwise it is just city, which may be null.
        SearchItem.Place(
            id = id,
            name = name,
            description = postalCode.takeUnless { it.isNullOrBlank() }?.let { "$city ($postalCode)" }
                ?: city,
            city = city,
            postalCode = postalCode,
            latLng = latLng,
            type = type,
            icon = when (place) {
                // As a when expression with no else, it must list every PlaceType; COMPANY and
                // COMPANYPLACE share one icon.
                SearchPlace.PlaceType.STOPAREA -> SearchItem.Place.Icon.POI
                SearchPlace.PlaceType.ADDRESS -> SearchItem.Place.Icon.ADDRESS
                SearchPlace.PlaceType.PARK -> SearchItem.Place.Icon.PARK
                SearchPlace.PlaceType.PARKANDRIDE -> SearchItem.Place.Icon.PARK_AND_RIDE
                SearchPlace.PlaceType.RIDESHARINGPARK -> SearchItem.Place.Icon.RIDESHARINGPARK
                SearchPlace.PlaceType.CITY -> SearchItem.Place.Icon.CITY
                SearchPlace.PlaceType.SITE -> SearchItem.Place.Icon.SITE
                SearchPlace.PlaceType.COMPANY, SearchPlace.PlaceType.COMPANYPLACE -> SearchItem.Place.Icon.COMPANY
                SearchPlace.PlaceType.BIKESHARINGSTATION -> SearchItem.Place.Icon.BIKESHARINGSTATION
                SearchPlace.PlaceType.CARSHARING -> SearchItem.Place.Icon.CARSHARING
                SearchPlace.PlaceType.POINTOFINTEREST -> SearchItem.Place.Icon.POINTOFINTEREST
                SearchPlace.PlaceType.POINTOFSALE -> SearchItem.Place.Icon.POINTOFSALE
                // External places and stop places fall back to the address icon.
                SearchPlace.PlaceType.EXTERNAL,
                SearchPlace.PlaceType.EXTERNAL_LOCATION,
                SearchPlace.PlaceType.STOPPLACE -> SearchItem.Place.Icon.ADDRESS
            },
            subCategoryId = subCategoryId,
            modes = modes,
            placeType = place,
            brand = brand
        )
    } catch (e: Exception) {
        Timber.w(e, "Response item could not be converted to Place")
        null
    }
}
