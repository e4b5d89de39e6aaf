package com.calberio.webservice.core.data.route.options

import com.google.gson.annotations.SerializedName

data class JourneyOptionResponse(
    /**
     * The label for the section.
     */
    @SerializedName("sectionLabel") val sectionLabel: String? = null,

    /**
     * The list of sections in this option.
     */
    @SerializedName("sections") val sections: List<JourneyOptionSectionResponse> = emptyList()
)
