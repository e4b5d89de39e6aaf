/*
 * Data class for a stop area: a Place that adds an optional city, mode and commercial mode, plus a
 * list of lines.
 */
package com.calberio.ktulu.schedules.model.place

import com.calberio.ktulu.core.model.location.LatLng
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.Line
import com.calberio.ktulu.schedules.model.Mode

data class StopArea(
    override val id: String,
    override val gisTypeId: String?,
    override val latLng: LatLng,
    override val name: String,
    override val description: String?,
    val city: String?,
    val mode: Mode?,
    val commercialMode: CommercialMode?,
    val lines: List<Line>,
) : Place()
