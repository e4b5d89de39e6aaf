/*
 * Holds one disruption as read from JSON through Gson, with nullable text and coordinates and with
 * shapes and actions as lists that default to empty.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

/**
 * Every parameter has a default, so a no-argument constructor exists, but toDisruptionPlace still
 * requires id, title, lat and lon.
 */
data class DisruptionPlaceResponse(
	@SerializedName("id")
	val id: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("resume")
	val resume: String? = null,

	@SerializedName("startDate")
	val startDate: String? = null,

	@SerializedName("lat")
	val lat: Double? = null,

	@SerializedName("lon")
	val lon: Double? = null,

	@SerializedName("shapes")
	val shapes: List<WsShapeResponse> = emptyList(),

	@SerializedName("infoUrl")
	val infoUrl: String? = null,
	@SerializedName("actions")
	val actions: List<ActionResponse> = emptyList()
)
