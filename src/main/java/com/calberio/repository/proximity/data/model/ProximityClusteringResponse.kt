/*
 * Gson root object whose "config" array holds one entry per level.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName

data class ProximityClusteringResponse (
    @SerializedName("config")
    val config : List<ClusterLevelResponse>
)
