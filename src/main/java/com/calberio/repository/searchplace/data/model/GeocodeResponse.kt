/*
 * Nullable holder for one geocoder result; every field may be absent until converted by toModel.
 */
package com.calberio.repository.searchplace.data.model

data class GeocodeResponse constructor (
    val city: String? = null,
    val id: String? = null,
    val isValidAddressForRideHailing: Boolean? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val name: String? = null,
    val postCode: String? = null,
)
