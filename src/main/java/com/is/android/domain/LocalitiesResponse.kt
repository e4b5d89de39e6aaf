package com.`is`.android.domain

import com.`2`.Locality

/**
 * Holds the localities list, null until set.
 */
class LocalitiesResponse {
    var localities: List<Locality>? = null
}
