/*
 * Defines a sealed family of zone kinds that share an id, a name and a list of actions, so a when
 * over AroundMeZone can cover every kind.
 */
package com.calberio.model.core.data.zone

import androidx.annotation.Keep
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action

@Keep
sealed class AroundMeZone {
    abstract val id: String
    abstract val name: String
    abstract val typeActions: List<Action>

    @Keep
    data class Tod(
        override val id: String,
        override val name: String,
        val description: String?,
        val zoneColor: String,
        val fillColor: String,
        val durationBeforeBooking: Int?,
        override val typeActions: List<Action> = emptyList(),
        val coordinates: List<List<LatLng>>,
    ) : AroundMeZone()

    @Keep
    data class DisruptionPlace(
        override val id: String,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        val distance: Int,
        val latLng: LatLng,
        val recap: String?,
        val startDate: String?,
        val infoUrl: String?,
        val shapes: List<Shape> = emptyList()
    ) : AroundMeZone()
}
