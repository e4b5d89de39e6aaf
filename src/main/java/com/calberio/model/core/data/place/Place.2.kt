package com.calberio.model.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action

/**
 * A sealed hierarchy, so a `when` over Place can be exhaustive without an else branch. Adding a
 * subtype makes such expressions fail to compile until they handle it.
 */
sealed class Place {

    abstract val id: String
    abstract val gisTypeId: String?
    abstract val latLng: LatLng
    /**
     * Null when no distance is known.
     */
    abstract val distance: Int?
    abstract val name: String
    abstract val brandId: String?
    abstract val typeActions: List<Action>
    abstract val description: String?

    data class BikeRentalAgency(
            override val id: String,
            override val gisTypeId: String?,
            override val latLng: LatLng,
            override val distance: Int?,
            override val name: String,
            override val brandId: String?,
            override val typeActions: List<Action> = emptyList(),
            override val description: String?,
            val address: String,
            val capacity: Int
    ) : Place()

    data class BikePark(
            override val id: String,
            override val gisTypeId: String?,
            override val latLng: LatLng,
            override val distance: Int?,
            override val name: String,
            override val brandId: String?,
            override val typeActions: List<Action> = emptyList(),
            override val description: String?,
            val capacity: Int
    ) : Place()

    interface Favorite {
        val isAFavorite: Boolean
    }

    companion object {
        /**
         * Sentinel for a capacity that is not known. The capacity fields are non-null Int, so a
         * missing value is stored as this constant, and readers must check for it before doing
         * arithmetic or showing a count.
         */
        const val NO_CAPACITY = -1
    }
}
