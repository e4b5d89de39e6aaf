package com.calberio.webservice.core.data.layouts

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for keys absent from the JSON. A key sent as explicit null is still written as null,
 * even into the non-null lists.
 */
data class LayoutItemsResponse(
    @SerializedName("modes")
    val modes: List<String> = emptyList(),
    @SerializedName("proximities")
    val proximities: List<ProximityResponse> = emptyList(),
    @SerializedName("homePanel")
    val homePanel: List<String> = emptyList(),
    @SerializedName("homeWidgets")
    val homeWidgets: HomeWidgetsResponse? = null,
    @SerializedName("itineraryResultLayoutTabModes")
    val itineraryResultLayoutTabModes: List<LayoutTabModesResponse> = emptyList(),
    @SerializedName("displayTab")
    val displayTab: Boolean = false,
    @SerializedName("useSectionsInPlacesSearch")
    val useSectionsInPlacesSearch: Boolean = false,
    @SerializedName("rocket")
    val rocket: RocketItemResponse? = null,
    @SerializedName("lastUpdate")
    val lastUpdate: String? = null,
    @SerializedName("itinerary_options")
    val itineraryOptions: List<String> = emptyList(),
    @SerializedName("appShortcuts")
    val appShortcuts: List<AppShortcutResponse>? = null
) {

    /**
     * Absent "homeWidgets" leaves the parent field null rather than building this with empty
     * lists.
     */
    data class HomeWidgetsResponse(
        @SerializedName("liveWidgets")
        val liveWidgets: List<LiveWidgetsResponse> = emptyList(),
        @SerializedName("standardWidgets")
        val standardWidgets: List<StandardWidgetsResponse> = emptyList()
    ) {

        /**
         * Only the "type" key is mapped; other keys are ignored.
         */
        data class LiveWidgetsResponse(
            @SerializedName("type")
            val type: String? = null
        )

        /**
         * Flags are nullable Booleans, so an absent key stays null and is distinct from false.
         */
        data class StandardWidgetsResponse(
            @SerializedName("type")
            val type: String? = null,
            @SerializedName("withPlaceHolder")
            val withPlaceHolder: Boolean? = null,
            @SerializedName("withButton")
            val withButton: Boolean? = null,
            @SerializedName("required")
            val required: Boolean? = null,
            @SerializedName("activeByDefault")
            val activeByDefault: Boolean? = null
        )
    }
}
