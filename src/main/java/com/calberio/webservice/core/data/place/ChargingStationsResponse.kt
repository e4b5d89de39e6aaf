/*
 * Holds the charging stations list read from a JSON response through Gson field names.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class ChargingStationsResponse (
	@SerializedName("chargingStations")
	val chargingStations: List<ChargingStationResponse> = listOf(),
)
