/*
 * JSON shape of one clustering entry read with Gson, where an omitted key leaves type null and the
 * lists empty.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName

data class ClusterLevelResponse(
    @SerializedName("type")
     val type : String? = null,
     @SerializedName("modes")
     val modes : List<String> = emptyList(),
     @SerializedName("small")
     val small : List<Int> = emptyList(),
     @SerializedName("full")
     val full : List<Int> = emptyList()
)
