/*
 * Holds a stop area as Gson decodes it from the web service and converts it into the app's
 * Point.StopArea model. Every field is nullable, so a missing JSON key leaves that field null
 * instead of failing the decode.
 */
package com.calberio.webservice.core.data.point

import com.google.gson.annotations.SerializedName
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.CommercialModeResponse
import com.calberio.webservice.core.data.toCommercialModeIconName

data class StopAreaPointResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("commercialMode") val commercialMode: CommercialModeResponse? = null,
    @SerializedName("operatorId") val operatorId: String? = null
)

/**
 * Throws NullPointerException if id, lat or lon is null, or if Modes.fromEnumNullable yields null
 * for the mode string. commercialMode and operatorId are optional and pass through as null when
 * absent.
 */
fun StopAreaPointResponse.toStopAreaPoint(): Point.StopArea =
    Point.StopArea(
        id = this.id!!,
        latLng = LatLng(this.lat!!, this.lon!!),
        mode = Modes.fromEnumNullable(this.mode)!!,
        modeImageName = this.commercialMode?.toCommercialModeIconName(),
        brandId = this.operatorId,
    )
