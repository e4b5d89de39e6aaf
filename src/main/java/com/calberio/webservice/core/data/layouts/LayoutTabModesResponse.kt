package com.calberio.webservice.core.data.layouts

import com.google.gson.annotations.SerializedName

/**
 * An absent "modes" key yields an empty list; "tabName" stays null.
 */
data class LayoutTabModesResponse(
    @SerializedName("tabName")
    val tabName: String? = null,
    @SerializedName("modes")
    val modes: List<String> = emptyList()
)
