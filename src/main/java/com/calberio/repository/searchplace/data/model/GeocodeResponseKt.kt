/*
 * Turns a geocoder response into a GeocoderResult, or null when required data is missing.
 */
package com.calberio.repository.searchplace.data.model

import com.calberio.log.Timber
import com.calberio.model.search.data.GeocoderResult

fun GeocodeResponse.toModel(): GeocoderResult? {
    // A null id, name, lat or lon throws at its !! and is caught below, while a missing
    // ride-hailing flag just becomes false.
    return try {
        GeocoderResult(
            id = id!!,
            name = name!!,
            latitude = lat!!,
            longitude = lon!!,
            isValidAddressForRideHailing = isValidAddressForRideHailing ?: false,
            city = city,
            postCode = postCode
        )
    } catch (throwable: Throwable) {
        Timber.parser(
            type = "GeocoderResponse",
            value = this,
            t = throwable
        )
        // The failure has already been reported through Timber.parser, so callers only see null.
        null
    }
}
