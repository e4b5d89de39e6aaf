package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class LineResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lName") val lName: String? = null,
    @SerializedName("sName") val sName: String? = null,
    @SerializedName("imageTimestamp") val imageTimestamp: String? = null,
    @SerializedName("imageName") val imageName: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("codes") val codes: List<CodeResponse> = emptyList(),
    @SerializedName("color") val color: String? = null,
    @SerializedName("textColor") val textColor: String? = null,
    @SerializedName("extId1") val extId1: String? = null,
    @SerializedName("favoriteModes") val favoriteModes: List<String> = emptyList(),
    @SerializedName("mobilityFacilities") val mobilityFacilities: MobilityFacilitiesResponse? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("scheduleSearchMode") val scheduleSearchMode: String? = null,
    @SerializedName("scheduleSearchModes") val scheduleSearchModes: List<String> = emptyList(),
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
    @SerializedName("hasCurrentDisruptions") val hasCurrentDisruptions: Boolean? = null,
    @SerializedName("disruptions") val disruptions: DisruptionListInfoResponse? = null,
    @SerializedName("hasTwitter") val hasTwitter: Boolean? = null,
    @SerializedName("commercialMode") val commercialMode: CommercialModeResponse? = null
)
