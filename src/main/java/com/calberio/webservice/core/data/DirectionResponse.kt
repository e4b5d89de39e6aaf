/*
 * Holds one Gson-mapped direction entry with its direction name, display text, shape strings, stop
 * points and an optional crowdsourcing report; toDirection turns it into the model Direction.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.place.WsSchedulesCrowdsourcingReportResponse

data class DirectionResponse(

	@SerializedName("direction")
	val direction: String? = null,

	@SerializedName("display")
	val display: String? = null,

	@SerializedName("shapes")
	val shapes: List<String> = emptyList(),

	@SerializedName("stopPoints")
	val stopPoints: List<StopPointResponse> = emptyList(),

	@SerializedName("crowdSourcingReport")
	val crowdsourcingReport: WsSchedulesCrowdsourcingReportResponse? = null
)
