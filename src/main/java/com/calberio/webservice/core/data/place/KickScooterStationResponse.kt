/*
 * Holds one kick-scooter station decoded from JSON by Gson, with each field bound to its key by
 * @SerializedName. A station has a list of docks, and each dock may carry a battery reading. The
 * station and each dock keep separate action lists. Scalar fields default to null and lists to
 * empty.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which lets Gson
 * keep these defaults when keys are absent.
 */
data class KickScooterStationResponse(
	@SerializedName("id") val id: String? = null,
	@SerializedName("gisTypeId") val gisTypeId: String? = null,
	@SerializedName("lat") val lat: Double? = null,
	@SerializedName("lon") val lon: Double? = null,
	@SerializedName("distance") val distance: Int? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("city") val city: String? = null,
	@SerializedName("address") val address: String? = null,
	@SerializedName("operatorId") val operatorId: String? = null,
	@SerializedName("capacity") val capacity: Int? = null,
	@SerializedName("vehicles") val vehicles: Int? = null,
	@SerializedName("availableDocks") val availableDocks: Int? = null,
	@SerializedName("description") val description: String? = null,
	@SerializedName("docks") val docks: List<DockResponse> = emptyList(),
	@SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
) {
	/**
	 * Element type of docks; its actions list belongs to the dock alone.
	 */
	data class DockResponse(
		@SerializedName("dockId") val dockId: String? = null,
		@SerializedName("battery") val battery: BatteryResponse? = null,
		@SerializedName("vehicleId") val vehicleId: String? = null,
		@SerializedName("vehicleName") val vehicleName: String? = null,
		@SerializedName("charging") val charging: Boolean? = null,
		@SerializedName("dockName") val dockName: String? = null,
		@SerializedName("secured") val secured: Boolean? = null,
		@SerializedName("status") val status: String? = null,
		@SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
	)

	/**
	 * Wraps a dock's battery percentage, which stays null when the key is absent.
	 */
	data class BatteryResponse(
		@SerializedName("percentage") val percentage: Int? = null,
	)
}
