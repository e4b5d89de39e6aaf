/*
 * Wraps help-link entries; an absent key leaves the empty default list.
 */
package com.calberio.webservice.core.data.sav

import com.google.gson.annotations.SerializedName

data class HelpUrlsResponse(
    @SerializedName(value = "helpUrls") val helpUrls: List<HelpUrlResponse> = emptyList()
)
