package com.calberio.model.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.transport.Code
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes

/**
 * Closed hierarchy: every subtype must be declared in this file, so a `when` over Place can cover
 * ParkAndRide and StopPoint without an else branch.
 */
sealed class Place {

    /**
     * ParkAndRide model
     * @property address physical address
     * @property priceInfo informations about prices, may be null
     * @property capacity total parkings
     * @property capacityPRM parkings for people with reduced mobility
     * @property isAvailable true : possible to book, false otherwise
     * @property availableParks number of available parks
     */
    data class ParkAndRide(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        val address: String?,
        val priceInfo: String?,
        val capacity: Int,
        val capacityPRM: Int,
        val isAvailable: Boolean,
        val availableParks: Int,
    ) : Place()

    /**
     * StopPoint model (waiting points of StopArea)
     * @property modes available Mode types
     * @property modeImageName image name for this Place
     * @property city physical address
     * @property address complementary address infos
     * @property codes codes list of this place (ex: {code: 20220, type: W88})
     * @property type of item, "ADDRESS" by default
     * @property lines list of Lines
     */
    data class StopPoint(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        override val brandId: String?,
        val modes: Modes?,
        val modeImageName: String?,
        val city: String?,
        val address: String?,
        val codes: List<Code>?,
        val stopArea: StopArea?,
        val audioInformation: String?,
        val visualInformation: String?,
        val haselevator: String?,
        val wheelchairBoarding: String?,
        val extId: String?,
        val type: String? = "ADDRESS",
        val lines: List<Line>,
    ) : Place()
}
