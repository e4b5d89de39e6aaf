/*
 * One geocoded place: coordinates, name, optional city and postcode, plus a ride-hailing flag.
 */
package com.calberio.model.search.data

data class GeocoderResult(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val isValidAddressForRideHailing: Boolean,
    val city: String? = null,
    val postCode: String? = null,
)
