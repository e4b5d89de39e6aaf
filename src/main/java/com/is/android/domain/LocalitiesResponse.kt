/*
 * Holds a list of localities, which stays null until it is set.
 */
package com.`is`.android.domain

import com.`is`.android.domain.network.location.Locality

class LocalitiesResponse {
    var localities: List<Locality>? = null
}
