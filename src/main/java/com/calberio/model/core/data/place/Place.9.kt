package com.calberio.model.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.transport.Modes

/**
 * Closed hierarchy: every subclass is declared here, so a when over Place can be exhaustive
 * without an else branch, and adding a subclass forces such whens to handle it.
 */
sealed class Place {

    abstract val id: String
    abstract val gisTypeId: String?
    abstract val latLng: LatLng
    /**
     * Null when no distance was supplied, which is distinct from zero.
     */
    abstract val distance: Int?
    abstract val name: String
    abstract val brandId: String?
    abstract val typeActions: List<Action>
    abstract val description: String?

    data class SecureBikePark(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        val city: String?,
        val secureBikeStands: Int,
        val coveredBikeStands: Int
    ) : Place()

    /**
     * Unlike SecureBikePark, city is non-null here, so building one requires a city value.
     */
    data class FreeFloatingVehicle(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        val mode: Modes,
        val address: String?,
        val city: String,
        val autonomy: Int?,
        val batteryLevel: Int?,
        val plateNumber: String?,
        val fare: String?,
        val isReserved: Boolean,
        val isDisabled: Boolean,
        val isLocked: Boolean
    ) : Place()

    /**
     * Empty companion kept so extension functions can be declared on Place.Companion.
     */
    companion object
}
