/*
 * Holds delivered locations; getLastLocation returns the final entry, or null when the list is
 * empty.
 */
package com.calberio.location.model

class LocationResult {
    var locations = emptyList<Location>()

    fun getLastLocation(): Location? {
        return locations.lastOrNull()
    }
}
