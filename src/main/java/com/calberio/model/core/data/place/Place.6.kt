package com.calberio.model.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.transport.Direction
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes

/**
 * Sealed, so a `when` over Place must cover every subclass. Adding a subclass breaks
 * non-exhaustive `when` expressions until they handle it.
 */
sealed class Place {

    data class ClusteredLineStopPoint(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        override val brandId: String?,
        val mode: Modes,
        val lines: List<LineStopPoint>,
        val stopPoint: StopPoint,
        val upcomingDeparturesForLine: Map<String, Pair<List<StopPointTimeSchedule>, List<Direction>>> = emptyMap(),
    ) : Place() {

        /**
         * Pairs each line with its own stop point, which may differ from the cluster's
         * `stopPoint`.
         */
        data class LineStopPoint(
            val line: Line,
            val stopPoint: StopPoint
        )
    }

    /**
     * The counts are plain Ints. Nothing here keeps `availableParks` within `capacity`.
     */
    data class Park(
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

}
