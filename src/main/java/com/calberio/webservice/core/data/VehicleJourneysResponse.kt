/*
 * Gson shape of a vehicle-journeys reply. Under "vehicleJourneys", vehicle reports are grouped
 * into an outward list and a return list. The JSON keys "outward" and "return" map to
 * outwardDirection and returnDirection, and each list defaults to empty.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class VehicleJourneysResponse(
    @SerializedName("vehicleJourneys") val vehicleJourneys: VehicleJourneysDirectionResponse? = null,
) {
    data class VehicleJourneysDirectionResponse(
        @SerializedName("outward") val outwardDirection: List<VehicleJourneyResponse> = emptyList(),
        @SerializedName("return") val returnDirection: List<VehicleJourneyResponse> = emptyList()
    )
}
