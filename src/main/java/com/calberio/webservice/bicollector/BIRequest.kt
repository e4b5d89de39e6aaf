/*
 * Request body that serializes a tag and a list of events under the JSON keys tag and events.
 */
package com.calberio.webservice.bicollector

import com.google.gson.annotations.SerializedName
import com.calberio.model.bicollector.data.BIContent

data class BIRequest(
    @SerializedName("tag") val tag: String,
    @SerializedName("events") val events: List<BIContent>,
)
