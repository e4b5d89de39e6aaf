package com.calberio.model.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.transport.Line

/**
 * Sealed, so every subtype is declared here and a `when` over Place can be exhaustive without an
 * else branch; adding a subtype breaks such `when`s at compile time.
 */
sealed class Place {


    /**
     * typeActions has a default but later parameters do not, so callers must use named arguments
     * to omit it.
     */
    data class RideSharingStation(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        val lines: List<Line>,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        override val brandId: String?,
        val nameWithCity: String
    ) :
        Place()

    /**
     * Unlike a station, a park carries a fixed city and capacity instead of lines.
     */
    data class RideSharingPark(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        val city: String,
        val capacity: Int
    ) : Place()


}
