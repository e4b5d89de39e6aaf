/*
 * Models one travel direction of a line as a sealed type, so callers can tell outward from return
 * data by subtype while reading name, shapes and stops through the common properties.
 */
package com.`is`.android.data.line.model

import com.calberio.maps.model.LatLng

sealed class LineStop {

    abstract val name: String
    abstract val shapes: List<String>
    abstract val stops: List<Stop>

    data class Outward(
        override val name: String,
        override val shapes: List<String>,
        override val stops: List<Stop>,
    ) : LineStop()
    data class Return(
        override val name: String,
        override val shapes: List<String>,
        override val stops: List<Stop>,
    ) : LineStop()

    data class Stop(
        val id: String,
        val name: String,
        val position: LatLng,
    )
}
