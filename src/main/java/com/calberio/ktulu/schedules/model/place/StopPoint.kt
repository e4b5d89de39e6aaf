/*
 * Data class for a stop point: a Place with an optional city, address and commercial mode, a
 * required mode and its own list of lines.
 */
package com.calberio.ktulu.schedules.model.place

import com.calberio.ktulu.core.model.location.LatLng
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.Line
import com.calberio.ktulu.schedules.model.Mode

data class StopPoint(
    override val id: String,
    override val gisTypeId: String?,
    override val latLng: LatLng,
    override val name: String,
    override val description: String?,
    val city: String?,
    val address: String?,
    val mode: Mode,
    val commercialMode: CommercialMode?,
    val parentStopArea: StopArea?,
    val lines: List<Line>,
) : Place()
