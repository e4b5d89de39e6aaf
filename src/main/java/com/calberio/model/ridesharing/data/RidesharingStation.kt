/*
 * Immutable station record with id, name, coordinates and a nested address.
 */
package com.calberio.model.ridesharing.data

data class RidesharingStation(val id: String,
                              val name: String,
                              val lat: Double,
                              val lon: Double,
                              val address: Address) {
    /**
     * Only name is required here; both city fields may be null.
     */
    data class Address(val nameWithCity: String?,
                       val name: String,
                       val city: String?)
}
