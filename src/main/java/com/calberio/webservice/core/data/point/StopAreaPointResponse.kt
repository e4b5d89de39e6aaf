package com.calberio.webservice.core.data.point

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.toCommercialModeIconName

/**
 * Throws NullPointerException when id, lat, lon or mode is missing, or when mode is not a known
 * Modes value; commercial mode and operator stay optional.
 */
fun StopAreaPointResponse.toStopAreaPoint(): Point.StopArea =
    Point.StopArea(
        id = this.id!!,
        latLng = LatLng(lat = this.lat!!, lng = this.lon!!),
        mode = Modes.fromEnumNullable(this.mode)!!,
        commercialModeIconName = this.commercialMode?.toCommercialModeIconName(),
        operatorId = this.operatorId,
    )
