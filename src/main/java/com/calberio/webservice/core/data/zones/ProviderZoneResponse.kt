/*
 * Gson model of one operator's zone payload. Every field is nullable or defaulted, so missing keys
 * parse without error and checks happen during conversion.
 */
package com.calberio.webservice.core.data.zones

import com.google.gson.annotations.SerializedName

data class ProviderZoneResponse(
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("zones") val zones: List<Zone> = emptyList()
) {
    data class Zone(
        @SerializedName("geometries") val geometries: String? = null, // serialized FeatureCollection
        @SerializedName("zoneId") val zoneId: String? = null,
        @SerializedName("zoneInfo") val zoneInfo: ZoneInfo? = null,
    ) {
        /**
         * type must equal a ServiceZone.Type constant name exactly, or the zone is dropped.
         */
        data class ZoneInfo(
            @SerializedName("color") val color: String? = null,
            @SerializedName("type") val type: String? = null
        )
    }
}
