/*
 * Gson fills the singular-named list from the JSON key "flextimeDates", defaulting to empty.
 */
package com.calberio.webservice.core.data.route.options

import com.google.gson.annotations.SerializedName

data class LayoutItineraryResponse(
    @SerializedName("flextimeDates")
    val flextimeDate: List<FlextimeDateResponse> = emptyList()
)
