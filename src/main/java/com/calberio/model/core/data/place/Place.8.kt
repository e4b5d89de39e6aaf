package com.calberio.model.core.data.place

import android.os.Parcelable
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import kotlinx.parcelize.Parcelize

/**
 * Sealed-style root for map places; each subtype overrides the shared members, so adding an
 * abstract member here forces every subclass to declare it as a constructor property.
 */
abstract class Place {

    /**
     * typeActions defaults to empty, so callers may omit it; distance stays null when unknown.
     */
    data class StopArea(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        override val brandId: String?,
        val mode: Modes?,
        val modeImageName: String?,
        val city: String?,
        val lines: List<Line>
    ) : Place() {

        /**
         * Parcelable so it can travel in an Android Bundle or Intent; it carries only id, position
         * and name rather than the whole stop area with its lines.
         */
        @Parcelize
        data class StopAreaAction(
            val id: String,
            val latLng: LatLng,
            val name: String
        ) : Parcelable
    }

    data class PointOfSale(
        override val id: String,
        override val gisTypeId: String?,
        override val latLng: LatLng,
        override val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        override val description: String?,
        override val brandId: String?,
        val info: String?
    ) : Place()
}
