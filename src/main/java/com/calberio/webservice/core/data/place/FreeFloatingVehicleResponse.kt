/*
 * Describes one free-floating vehicle as read from JSON through Gson, with each key mapped by
 * @SerializedName. Every field is optional here. toFreeFloatingVehicle later decides which fields
 * are required, which get defaults and which stay null.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

/**
 * Only actions has a non-null default. The other fields may be null, and the conversion throws if
 * id, lat, lon, type or city is null.
 */
data class FreeFloatingVehicleResponse(
  @SerializedName("operatorId") val operatorId: String? = null,
  @SerializedName("id") val id: String? = null,
  @SerializedName("gisTypeId") val gisTypeId: String? = null,
  @SerializedName("name") val name: String? = null,
  @SerializedName("type") val type: String? = null,
  @SerializedName("address") val address: String? = null,
  @SerializedName("city") val city: String? = null,
  @SerializedName("description") val description: String? = null,
  @SerializedName("lat") val lat: Double? = null,
  @SerializedName("lon") val lon: Double? = null,
  @SerializedName("distance") val distance: Int? = null,
  @SerializedName("autonomy") val autonomy: Int? = null,
  @SerializedName("batteryLevel") val batteryLevel: Int? = null,
  @SerializedName("plateNumber") val plateNumber: String? = null,
  @SerializedName("isReserved") val isReserved: Boolean? = null,
  @SerializedName("isDisabled") val isDisabled: Boolean? = null,
  @SerializedName("isLocked") val isLocked: Boolean? = null,
  @SerializedName("fare") val fare: String? = null,
  @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
)
