/*
 * Describes one stop area in a schedules reply, with an error string, type tags and its lines,
 * directs and departures. It also converts a single schedule time into the StopPointTimeSchedule
 * model. That conversion copies identifiers and stop point fields, parses date strings, and maps
 * the boarding, alighting and real-time values; the direction label comes from the caller.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.StopAreaResponse
import com.calberio.model.core.data.place.RealTimeStatus
import com.calberio.model.core.data.place.StopPointTimeSchedule
import com.`is`.android.sharedextensions.toDate

data class WsSchedulesStopArea(
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("stopArea")
    val stopArea: StopAreaResponse? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("types")
    val types: List<String>? = emptyList(),
    @SerializedName("lines")
    val lines: List<WsSchedulesLineResponse>? = emptyList(),
    @SerializedName("directs")
    val directs: List<WsSchedulesDirectResponse>? = emptyList(),
    @SerializedName("departures")
    val departures: List<WsSchedulesLineTimeResponse>? = emptyList()
)

/**
 * Throws NullPointerException if businessDate, destinationId, destinationDisplay,
 * departureDateTime, departureWait, precision, realTime or majIso8601 is null, since each is read
 * with !!.
 */
fun WsSchedulesTimeResponse.toModel(
    direction: String? = null
): StopPointTimeSchedule = StopPointTimeSchedule(
    businessDate = this.businessDate!!.toDate("yyyyMMdd"),
    vehicleJourneyId = this.vehicleJourneyId,
    vehicleJourneyName = this.vehicleJourneyName,
    destinationId = this.destinationId!!,
    destinationDisplay = this.destinationDisplay!!,
    direction = direction,
    stopAreaId = this.stopAreaId,
    stopPointId = this.stopPointId,
    stopPointName = this.stopPointName,
    stopPointLat = this.stopPointLat,
    stopPointlon = this.stopPointlon,
    departureDateTime = this.departureDateTime!!.toDate(),
    departureWait = this.departureWait!!,
    precision = this.precision!!,
    boarding = this.boarding?.lowercase() == "yes",
    alighting = this.alighting?.lowercase() == "yes",
    realTime = RealTimeStatus.from(this.realTime!!),
    maj = this.maj,
    majIso8601 = this.majIso8601!!.toDate(),
    departureDet = this.departureDet,
    info = this.info
)
