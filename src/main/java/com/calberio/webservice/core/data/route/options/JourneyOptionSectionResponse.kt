package com.calberio.webservice.core.data.route.options

import com.google.gson.annotations.SerializedName

/**
 * DTO for one section of a journey option.
 */
data class JourneyOptionSectionResponse(
    /**
     * The display mode of this section.
     */
    @SerializedName("displayMode") val displayMode: String? = null,

    /**
     * The list of transport modes of this section.
     */
    @SerializedName("modes") val modes: List<String> = emptyList(),

    /**
     * Whether children are shown.
     * Can be null.
     */
    @SerializedName("showChildren") val showChildren: Boolean? = null,

    /**
     * The operator ids of this section.
     * This can be null.
     */
    @SerializedName("operators") val operators: List<String>? = null
)
