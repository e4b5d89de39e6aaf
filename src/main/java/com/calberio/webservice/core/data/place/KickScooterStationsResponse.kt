/*
 * Wraps the top-level station list, which is empty when the JSON key is absent.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class KickScooterStationsResponse(
	@SerializedName("kickScooterStations") val kickScooterStations: List<KickScooterStationResponse> = emptyList(),
)
